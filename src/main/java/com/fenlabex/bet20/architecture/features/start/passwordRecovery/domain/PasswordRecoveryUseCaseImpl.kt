/*
 * Resets a password by sending a ResetPasswordRequest through the repository and mapping its
 * ApiResult onto OperationStatus, the same mapping the token check uses.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepository
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.ResetPasswordRequest
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.retrofit.ApiResult

class PasswordRecoveryUseCaseImpl(
    private val passwordRecoveryRepository: PasswordRecoveryRepository,
) : PasswordRecoveryUseCase {

    override suspend fun execute(input: ResetPasswordRequest): OperationStatus<Unit> {
        // The request reaches the repository unchanged because this use case does no validation of
        // its own; callers see Success(Unit) or an Error carrying only the message.
        return when (val result = passwordRecoveryRepository.resetPassword(resetPasswordRequest = input)) {
            is ApiResult.Success -> OperationStatus.Success(Unit)

            is ApiResult.Error -> OperationStatus.Error(result.message)
        }
    }
}
