/*
 * Response pairing a forecast list with event lists grouped under Int keys.
 */
package com.fenlabex.network.model.response.forecast.forecastHistory

import com.fenlabex.network.model.response.forecast.forecastActive.ForecastEvent
import java.util.HashMap

data class ForecastHistory(
    val events: HashMap<Int, List<ForecastEvent>>?,
    val forecasts: List<Forecast>?
)
