/*
 * Declares one suspending Retrofit GET that loads ConfigData from v2/configurations, wrapped in
 * BaseApiResponse.
 */
package com.fenlabex.network.api.configuration

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.configurations.ConfigData
import retrofit2.http.GET

internal interface ConfigurationApi : Api {

    @GET("v2/configurations")
    suspend fun loadConfiguration(): BaseApiResponse<ConfigData>

}
