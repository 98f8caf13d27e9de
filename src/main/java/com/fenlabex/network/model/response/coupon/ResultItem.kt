/*
 * Holds an event's overall score and status code, with optional per-period scores and a clock.
 */
package com.fenlabex.network.model.response.coupon

data class ResultItem(
    val eventId: Int,
    val matchStatusId: Long,
    val team1Score: Int?,
    val team2Score: Int?,
    val periods: List<PeriodItem>?,
    val clock: ClockItem?
)
