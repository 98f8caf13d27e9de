/*
 * Holds an optional outcome id together with its forecast history status.
 */
package com.fenlabex.bet20.architecture.features.forecast.data.models

import com.fenlabex.core.domain.enums.ForecastOutcomeHistoryStatus

data class Outcome(
    val id: Long?,
    val status: ForecastOutcomeHistoryStatus
)
