/*
 * Today's counts as a whole, plus the same counts split into periods keyed by string.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar

data class TodayData(
    val all: CalendarCategory,
    val periods: Map<String, CalendarCategory>,
)
