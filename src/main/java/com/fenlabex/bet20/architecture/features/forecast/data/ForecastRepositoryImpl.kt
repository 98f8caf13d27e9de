/*
 * Implements the forecast repository by forwarding each call to ForecastApi inside handleRequest,
 * which produces the ApiResult. The history call is backed by getForecastStory on the API.
 */
package com.fenlabex.bet20.architecture.features.forecast.data

import com.fenlabex.network.api.forecast.ForecastApi
import com.fenlabex.network.model.error.ForbiddenErrorExtended
import com.fenlabex.network.model.request.forecast.make_forecast.MakeForecastRequest
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastActive
import com.fenlabex.network.model.response.forecast.forecastHistory.ForecastHistory
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class ForecastRepositoryImpl(private val forecastApi: ForecastApi) : ForecastRepository {

    override suspend fun getForecastActive(): ApiResult<ForecastActive> = handleRequest {
        forecastApi.getForecast()
    }

    override suspend fun getForecastStory(): ApiResult<ForecastHistory> = handleRequest {
        forecastApi.getForecastStory()
    }

    /**
     * Only this call passes ForbiddenErrorExtended to handleRequest as its error class, so
     * submitting a forecast differs from the two reads in the error type it hands over.
     */
    override suspend fun makeForecast(makeForecastRequest: MakeForecastRequest): ApiResult<ForecastActive> = handleRequest(errorClass = ForbiddenErrorExtended::class) {
        forecastApi.makeForecast(makeForecastRequest)
    }
}
