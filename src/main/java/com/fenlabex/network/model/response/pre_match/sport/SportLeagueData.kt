/*
 * Read-only bundle of sports, leagues and sport categories, where each list defaults to empty.
 */
package com.fenlabex.network.model.response.pre_match.sport

import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory

data class SportLeagueData(
    val sports: List<Sport> = mutableListOf(),
    val leagues: List<League> = emptyList(),
    val sportCategories: List<SportCategory> = emptyList()
)
