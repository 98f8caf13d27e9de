/*
 * Groups league and sport-category event counts for one calendar slice.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar

data class CalendarCategory(
    val leagues: List<League>,
    val sportCategories: List<SportCategories>,
)
