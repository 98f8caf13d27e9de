/*
 * Top-level shape of a calendar response, pairing calendar event counts with relations data;
 * neither part has a default, so both must be supplied.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data

import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar.CalendarData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.relations.RelationsData

data class CalendarDataResponse(
    val calendar: CalendarData,
    val relations: RelationsData,
)
