/*
 * Declares a suspending contract for loading the login configuration as an ApiResult whose payload
 * may be null.
 */
package com.fenlabex.bet20.architecture.features.configuration.data

import com.fenlabex.network.model.response.loginConfiguration.LoginConfigurationResponse
import com.fenlabex.network.retrofit.ApiResult

interface LoadLoginConfigurationRepository {

    suspend fun loadLoginConfiguration(): ApiResult<LoginConfigurationResponse?>
}
