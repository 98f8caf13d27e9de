/*
 * Pairs the active forecast with the user's own forecast; both may be null if the JSON omits them.
 */
package com.fenlabex.network.model.response.forecast.forecastActive

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.forecast.forecastHistory.Forecast

/**
 * apiErrorCode has no SerializedName, so Gson matches it by property name.
 */
data class ForecastActive(
    @SerializedName("forecast") val forecastInfo: ForecastInfo?,
    @SerializedName("user_forecast") val userForecast: Forecast?,
    val apiErrorCode: Int? = null
)
