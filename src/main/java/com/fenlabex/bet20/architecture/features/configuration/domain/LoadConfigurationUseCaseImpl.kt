/*
 * Refreshes the stored user configuration by clearing the saved one, fetching a new one from the
 * repository and saving the mapped result.
 */
package com.fenlabex.bet20.architecture.features.configuration.domain

import com.fenlabex.bet20.architecture.features.configuration.data.LoadConfigRepository
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.network.model.response.configurations.ConfigData
import com.fenlabex.network.retrofit.ApiResult

internal class LoadConfigurationUseCaseImpl(
    private val loadConfigRepository: LoadConfigRepository,
    private val userConfigurationManager: UserConfigurationManager,
    private val mapper: UserConfigurationMapper
) : LoadConfigurationUseCase {
    override suspend fun execute(input: Unit) {
        // Deletion runs before the fetch, so the old configuration is gone even while the request
        // is pending.
        userConfigurationManager.deleteUserConfiguration()

        when (val configuration = loadConfigRepository.loadConfiguration()) {
            is ApiResult.Success -> {
                val entity = mapper.map(configuration.value)
                userConfigurationManager.saveUserConfiguration(entity)
            }

            is ApiResult.Error -> {
                // On a failed request the mapper gets null and builds an entity of defaults, so a
                // configuration is still stored.
                val entity = mapper.map(null)
                userConfigurationManager.saveUserConfiguration(entity)
            }

            else -> {}
        }
    }

}
