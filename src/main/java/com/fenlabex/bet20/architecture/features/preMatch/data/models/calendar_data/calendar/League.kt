/*
 * Line and live event counts for one league, whose id may be null.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar

data class League(
    val id: Int?,
    val countEventsLine: Int,
    val countEventsLive: Int,
)
