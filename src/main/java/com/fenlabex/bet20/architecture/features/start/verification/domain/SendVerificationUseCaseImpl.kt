package com.fenlabex.bet20.architecture.features.start.verification.domain

import com.fenlabex.bet20.architecture.features.start.verification.data.SendVerificationRepository
import com.fenlabex.network.model.request.verification.VerificationRequest

class SendVerificationUseCaseImpl(
    private val sendVerificationRepository: SendVerificationRepository
) : SendVerificationUseCase {
    /**
     * Passes the auth type and the request to the repository unchanged. Failures from the
     * repository reach the caller because nothing is caught here.
     */
    override suspend fun execute(input: VerificationModel) {
        sendVerificationRepository.sendVerificationCode(input.verificationAuthType, input.verificationRequest)
    }

    /**
     * Pairs the auth type with the request so that both fit the single input slot of UseCase.
     */
    data class VerificationModel(
        val verificationAuthType: Int,
        val verificationRequest: VerificationRequest
    )
}
