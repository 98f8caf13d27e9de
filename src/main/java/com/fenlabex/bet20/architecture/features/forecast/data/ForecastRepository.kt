/*
 * Declares the network-facing forecast calls: fetching active forecasts, fetching forecast
 * history, and submitting a new forecast, with each response wrapped in ApiResult.
 */
package com.fenlabex.bet20.architecture.features.forecast.data

import com.fenlabex.network.model.request.forecast.make_forecast.MakeForecastRequest
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastActive
import com.fenlabex.network.model.response.forecast.forecastHistory.ForecastHistory
import com.fenlabex.network.retrofit.ApiResult

interface ForecastRepository {
    suspend fun getForecastActive(): ApiResult<ForecastActive>

    suspend fun getForecastStory(): ApiResult<ForecastHistory>

    suspend fun makeForecast(makeForecastRequest: MakeForecastRequest): ApiResult<ForecastActive>
}
