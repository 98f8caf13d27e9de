/*
 * Today's calendar: one overall category plus categories keyed by period string.
 */
package com.fenlabex.network.model.response.pre_match.calendar

data class TodayData(
    val all: CalendarCategory,
    val periods: Map<String, CalendarCategory>,
)
