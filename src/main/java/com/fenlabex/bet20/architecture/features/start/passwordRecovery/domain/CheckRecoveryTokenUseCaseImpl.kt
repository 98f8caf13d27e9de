/*
 * Checks a recovery token by passing the string to PasswordRecoveryRepository.checkToken and
 * mapping the repository's ApiResult onto an OperationStatus.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepository
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.retrofit.ApiResult

class CheckRecoveryTokenUseCaseImpl(
    private val passwordRecoveryRepository: PasswordRecoveryRepository,
) : CheckRecoveryTokenUseCase {

    override suspend fun execute(input: String): OperationStatus<Unit> {
        // Success becomes Success(Unit), so any data in the repository's success result is not
        // passed on, and an error keeps only its message.
        return when (val result = passwordRecoveryRepository.checkToken(token = input)) {
            is ApiResult.Success -> OperationStatus.Success(Unit)

            is ApiResult.Error -> OperationStatus.Error(result.message)
        }
    }
}
