/*
 * Pairs a nullable forecast id with a nullable map from string keys to Long values.
 */
package com.fenlabex.network.model.request.forecast.make_forecast

import java.util.HashMap

class MakeForecastRequest(
    val forecastId: Int?,
    val outcomes: HashMap<String, Long>?,
)
