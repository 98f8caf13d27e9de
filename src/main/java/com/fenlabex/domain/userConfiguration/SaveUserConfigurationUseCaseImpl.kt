/*
 * Stores the given user configuration entity through the local repository as is; unlike the read
 * path, no mapper runs here, so null fields are saved unchanged.
 */
package com.fenlabex.domain.userConfiguration

import com.fenlabex.data.UserConfigurationLocalRepository
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity

internal class SaveUserConfigurationUseCaseImpl(
    private val localRepository: UserConfigurationLocalRepository,
) : SaveUserConfigurationUseCase {
    override suspend fun execute(input: UserConfigurationEntity) {
        localRepository.saveUserConfiguration(input)
    }
}
