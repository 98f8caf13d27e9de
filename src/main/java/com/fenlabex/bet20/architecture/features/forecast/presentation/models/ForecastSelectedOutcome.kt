/*
 * Names a selected outcome by its id; the event id may be null.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.models

data class ForecastSelectedOutcome(
    val eventId: Long?,
    val outcomeId: Long
)
