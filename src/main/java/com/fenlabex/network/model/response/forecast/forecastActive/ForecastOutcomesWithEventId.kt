/*
 * Pairs an event id with that event's list of outcomes.
 */
package com.fenlabex.network.model.response.forecast.forecastActive

/**
 * A plain class, so equality compares references, not the fields.
 */
class ForecastOutcomesWithEventId(
    val idEvent: Long?,
    val outcomesList : List<Outcome>
)
