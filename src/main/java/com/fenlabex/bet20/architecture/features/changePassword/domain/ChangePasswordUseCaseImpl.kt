/*
 * Sends the password change through the repository and maps ApiResult to OperationStatus. Only on
 * success does it store the new password through SettingsUseCase. It then starts the refresh
 * worker with the token from the response, using the token manager and context. An API error
 * leaves local state untouched and passes on only the message.
 */
package com.fenlabex.bet20.architecture.features.changePassword.domain

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.common.workers.startRefreshWorker
import com.fenlabex.bet20.architecture.features.changePassword.data.ChangePasswordRepository
import com.fenlabex.bet20.architecture.features.settings.domain.Credentials
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.model.request.changePassword.ChangePasswordRequest
import com.fenlabex.network.retrofit.ApiResult

class ChangePasswordUseCaseImpl(
    private val changePasswordRepository: ChangePasswordRepository,
    private val userTokenManager: UserTokenManager,
    private val settingsUseCase: SettingsUseCase,
    private val resourceProvider: ResourceProvider
) : ChangePasswordUseCase {
    override suspend fun execute(input: ChangePasswordRequest): OperationStatus<Unit> =
        when (val result = changePasswordRepository.changePassword(input)) {
            is ApiResult.Success -> {
                // The stored password is saved before the worker starts, so both happen only after
                // the server accepts the change.
                refreshCredentials(input.password)
                startRefreshWorker(result.value.token, userTokenManager, resourceProvider.context)
                OperationStatus.Success(Unit)
            }
            is ApiResult.Error -> OperationStatus.Error(result.message)
        }

    private fun refreshCredentials(newPassword: String) {
        // Only password is passed, so every other Credentials field takes its constructor default.
        settingsUseCase.saveCredentials(Credentials(password = newPassword))
    }
}
