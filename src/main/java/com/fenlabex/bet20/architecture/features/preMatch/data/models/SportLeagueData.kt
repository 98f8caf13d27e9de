/*
 * Bundles the sport, league and sport category lists in one value; each defaults to empty rather
 * than null.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models

import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory

data class SportLeagueData(
    val sports: List<Sport> = emptyList(),
    val leagues: List<League> = emptyList(),
    val sportCategories: List<SportCategory> = emptyList(),
)
