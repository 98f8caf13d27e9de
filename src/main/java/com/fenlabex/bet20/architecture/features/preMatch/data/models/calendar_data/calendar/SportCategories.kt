/*
 * Line and live event counts for one sport category, with a non-null id.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar

data class SportCategories(
    val countEventsLine: Int,
    val countEventsLive: Int,
    val id: Int,
)
