/*
 * Asks the repository to send a reset link for a SendResetLinkRequest and converts the resulting
 * ApiResult into OperationStatus, following the pattern of the other recovery use cases.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepository
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.SendResetLinkRequest
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.retrofit.ApiResult

class SendResetLinkUseCaseImpl(
    private val passwordRecoveryRepository: PasswordRecoveryRepository,
) : SendResetLinkUseCase {

    override suspend fun execute(input: SendResetLinkRequest): OperationStatus<Unit> {
        // A failed send surfaces to the caller only as the error message, and a successful send
        // carries Unit, so nothing from the response body is exposed.
        return when (val result = passwordRecoveryRepository.sendResetLink(resendLinkRequest = input)) {
            is ApiResult.Success -> OperationStatus.Success(Unit)

            is ApiResult.Error -> OperationStatus.Error(result.message)
        }
    }
}
