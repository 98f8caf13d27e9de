/*
 * Loads the user configuration from the local repository and passes it through the mapper, which
 * fills defaults for a missing record or fields.
 */
package com.fenlabex.domain.userConfiguration

import com.fenlabex.data.UserConfigurationLocalRepository
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity

internal class GetUserConfigurationUseCaseImpl(
    private val localRepository: UserConfigurationLocalRepository,
    private val mapper: UserConfigurationFromEntityMapper,
) : GetUserConfigurationUseCase {
    /**
     * The mapper always builds a new entity, so despite the nullable type this never returns null.
     */
    override suspend fun execute(input: Unit): UserConfigurationEntity? =
        mapper.map(localRepository.getUserConfiguration())
}
