/*
 * Holds a list of selected outcomes together with an optional event state.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.models

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState

data class ForecastOutcomesData(
    val forecastSelectedOutcomeList: List<ForecastSelectedOutcome>,
    val eventState: EventState.Success?
)
