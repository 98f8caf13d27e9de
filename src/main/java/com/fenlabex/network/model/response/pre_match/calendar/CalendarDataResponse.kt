/*
 * The top-level calendar response, which pairs the calendar data with the relations lookup maps
 * for sports, leagues and categories.
 */
package com.fenlabex.network.model.response.pre_match.calendar

import com.fenlabex.network.model.response.pre_match.RelationsData

data class CalendarDataResponse(
    val calendar: CalendarData,
    val relations: RelationsData,
)
