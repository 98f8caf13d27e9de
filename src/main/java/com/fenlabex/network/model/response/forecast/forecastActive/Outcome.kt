/*
 * One outcome of an event, identified by its own id and its market id.
 */
package com.fenlabex.network.model.response.forecast.forecastActive

data class Outcome(
    val id: Long,
    val marketId: Long,
    val outcomeSelection: Int
)
