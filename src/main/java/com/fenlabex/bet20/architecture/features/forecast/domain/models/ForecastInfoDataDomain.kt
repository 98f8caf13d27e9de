/*
 * Bundles forecast info data. The controller shows its info item only when winningCount is present
 * and non-empty.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain.models

import com.fenlabex.network.model.response.forecast.forecastActive.Requirements

class ForecastInfoDataDomain(
    val winningCount: List<Int>,
    val winningAmount: List<String>,
    val requirements: Requirements,
    val currency: String
)
