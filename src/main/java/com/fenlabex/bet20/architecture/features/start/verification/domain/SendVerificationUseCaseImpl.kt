package com.fenlabex.bet20.architecture.features.start.verification.domain

import com.fenlabex.bet20.architecture.features.start.verification.data.SendVerificationRepository
import com.fenlabex.network.model.request.verification.VerificationRequest
import com.fenlabex.network.retrofit.ApiResult

class SendVerificationUseCaseImpl(
    private val sendVerificationRepository: SendVerificationRepository
) : SendVerificationUseCase {
    /**
     * Passes the auth type and the request to the repository unchanged and returns its result, so
     * a failed send reaches the caller as an ApiResult.Error.
     */
    override suspend fun execute(input: VerificationModel): ApiResult<Any> {
        return sendVerificationRepository.sendVerificationCode(input.verificationAuthType, input.verificationRequest)
    }

    /**
     * Pairs the auth type with the request so that both fit the single input slot of UseCase.
     */
    data class VerificationModel(
        val verificationAuthType: Int,
        val verificationRequest: VerificationRequest
    )
}
