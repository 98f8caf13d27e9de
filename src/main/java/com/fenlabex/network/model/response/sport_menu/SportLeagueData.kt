/*
 * Groups sports with counts, leagues and sport categories in one value. Every list defaults to
 * empty, so a bare SportLeagueData() is valid.
 */
package com.fenlabex.network.model.response.sport_menu

import com.fenlabex.network.model.response.common.SportWithCounts
import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory

data class SportLeagueData(
    val sports: List<SportWithCounts> = emptyList(),
    val leagues: List<League> = emptyList(),
    val sportCategories: List<SportCategory> = emptyList(),
)
