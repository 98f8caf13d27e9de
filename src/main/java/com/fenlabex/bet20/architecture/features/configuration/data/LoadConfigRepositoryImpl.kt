/*
 * Implements LoadConfigRepository by running the configuration API call inside handleRequest,
 * which turns its outcome into the ApiResult returned to callers.
 */
package com.fenlabex.bet20.architecture.features.configuration.data

import com.fenlabex.network.api.configuration.ConfigurationApi
import com.fenlabex.network.model.response.configurations.ConfigData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class LoadConfigRepositoryImpl(
    private val api: ConfigurationApi,
) : LoadConfigRepository {

    override suspend fun loadConfiguration(): ApiResult<ConfigData?> {
        // Each call makes a fresh request; nothing is cached here.
        return handleRequest { api.loadConfiguration() }
    }
}
