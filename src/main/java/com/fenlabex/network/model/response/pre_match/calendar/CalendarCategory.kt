/*
 * The leagues and sport categories for one calendar slot; LinkedHashSet keeps insertion order and
 * drops any entry equal to one already held.
 */
package com.fenlabex.network.model.response.pre_match.calendar

import com.fenlabex.network.model.response.pre_match.league.League
import com.fenlabex.network.model.response.pre_match.sport.SportCategories

import java.util.LinkedHashSet

data class CalendarCategory(
    val leagues: LinkedHashSet<League>,
    val sportCategories: LinkedHashSet<SportCategories>,
)
