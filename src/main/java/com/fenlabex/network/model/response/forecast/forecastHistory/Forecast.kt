/*
 * Gson-mapped record of one forecast entry, where the annotated fields read snake_case JSON keys
 * and the others match their property names.
 */
package com.fenlabex.network.model.response.forecast.forecastHistory

import com.google.gson.annotations.SerializedName
import com.fenlabex.core.domain.enums.ForecastHistoryStatus
import com.fenlabex.core.domain.enums.ForecastOutcomeHistoryStatus
import com.fenlabex.network.model.response.forecast.forecastActive.WinningCombination
import java.util.HashMap

data class Forecast(
    @SerializedName("forecast_id")
    val forecastId: Int?,
    val id: Int?,
    @SerializedName("is_calculated")
    val isCalculated: Int?,
    val outcomes: HashMap<Long, Int?>?,
    val time: String?,
    @SerializedName("user_id")
    val userId: Int?,
    val winningCombinationsCount: Any?,
    val winningCombinations: List<WinningCombination>,
    val currency: String?,
    val outcomesStatus: HashMap<String, ForecastOutcomeHistoryStatus>,
    val status: ForecastHistoryStatus
)
