/*
 * Splits calendar counts into an all slice, a today slice and per-date slices keyed by string.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar

data class CalendarData(
    val all: CalendarCategory,
    val today: TodayData,
    val byDate: Map<String, CalendarCategory>,
)
