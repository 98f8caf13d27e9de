/*
 * Declares a suspending Retrofit GET that fetches the login configuration, with the payload
 * wrapped in BaseApiResponse.
 */
package com.fenlabex.network.api.loginConfiguration

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.loginConfiguration.LoginConfigurationResponse
import retrofit2.http.GET

interface LoginConfigurationApi: Api {
    @GET("v2/login-configuration")
    suspend fun getLoginConfiguration(): BaseApiResponse<LoginConfigurationResponse>
}
