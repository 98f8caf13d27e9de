/*
 * Implements LoadLoginConfigurationRepository by running the login configuration API call through
 * handleRequest, so the response reaches callers as an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.configuration.data

import com.fenlabex.network.api.loginConfiguration.LoginConfigurationApi
import com.fenlabex.network.model.response.loginConfiguration.LoginConfigurationResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class LoadLoginConfigurationRepositoryImpl(
    private val api: LoginConfigurationApi
) : LoadLoginConfigurationRepository {
    /**
     * Suspends for the length of the request and keeps no result, so every call issues a new
     * request.
     */
    override suspend fun loadLoginConfiguration(): ApiResult<LoginConfigurationResponse?> {
        return handleRequest { api.getLoginConfiguration() }
    }
}
