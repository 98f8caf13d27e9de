/*
 * Implements the user configuration manager by forwarding each operation to a use case interface,
 * so the implementations behind them are picked at construction. Reads go through the mapping get
 * use case, while saves and deletes reach the repository directly through their use cases.
 */
package com.fenlabex.domain.userConfiguration

import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity

internal class UserConfigurationManagerImpl(
    private val getUserConfigurationUseCase: GetUserConfigurationUseCase,
    private val saveUserConfigurationUseCase: SaveUserConfigurationUseCase,
    private val deleteUserConfigurationUseCase: DeleteUserConfigurationUseCase,
) : UserConfigurationManager {

    /**
     * With GetUserConfigurationUseCaseImpl behind it, every read gives a non-null entity with
     * defaults filled in.
     */
    override suspend fun getUserConfiguration(): UserConfigurationEntity? =
        getUserConfigurationUseCase.execute(Unit)

    override suspend fun saveUserConfiguration(userConfiguration: UserConfigurationEntity) =
        saveUserConfigurationUseCase.execute(userConfiguration)

    override suspend fun deleteUserConfiguration() =
        deleteUserConfigurationUseCase.execute(Unit)
}
