/*
 * Groups a forecast's id, events, winning combinations, requirements and currency; the JSON key
 * events fills forecastEvents.
 */
package com.fenlabex.network.model.response.forecast.forecastActive

import com.google.gson.annotations.SerializedName

data class ForecastInfo(
    val id: Int?,
    @SerializedName("events") val forecastEvents: List<ForecastEvent>?,
    val winningCombinations: List<WinningCombination>,
    val requirements: Requirements,
    val currency: String?
)
