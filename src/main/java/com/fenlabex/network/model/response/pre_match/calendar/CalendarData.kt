/*
 * Calendar data: one overall category, today's breakdown, and one category for each date string
 * key.
 */
package com.fenlabex.network.model.response.pre_match.calendar

data class CalendarData(
    val all: CalendarCategory,
    val today: TodayData,
    val byDate: Map<String, CalendarCategory>,
)
