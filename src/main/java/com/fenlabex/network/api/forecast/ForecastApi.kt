/*
 * Declares Retrofit calls that fetch the user's forecast history and the active forecast, and that
 * submit a new forecast. The submit call answers with a ForecastActive.
 */
package com.fenlabex.network.api.forecast

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.forecast.make_forecast.MakeForecastRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastActive
import com.fenlabex.network.model.response.forecast.forecastHistory.ForecastHistory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface ForecastApi : Api {

    /**
     * These static headers apply only to this request. getForecast sends none, and makeForecast
     * sets only Content-Type.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("forecast/get-by-user")
    suspend fun getForecastStory(): BaseApiResponse<ForecastHistory>

    @GET("forecast/get")
    suspend fun getForecast(): BaseApiResponse<ForecastActive>

    @Headers("Content-Type: application/json")
    @POST("v2/forecast/make")
    suspend fun makeForecast(
        @Body makeForecastRequest: MakeForecastRequest
    ): BaseApiResponse<ForecastActive>
}
