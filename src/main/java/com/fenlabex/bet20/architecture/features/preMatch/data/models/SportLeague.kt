/*
 * Holds one pre-match league entry: identifiers, flag data, event counts and the network League
 * objects it groups under one row.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models

import com.fenlabex.network.model.response.preMatch.League

data class SportLeague(
    val id: Long = 0,
    val sportId: Long = 0,
    val sportCategoryId: Long = 0,
    val sportName: String? = null,
    val name: String = "",
    var displayMode: Int = 0,
    val dataOwnership: String = "",
    val isTopLeague: Boolean = false,
    val countEvents: Int = 0,
    val countryCode: String = "",
    val flag: String = "",
    val flagURL: String = "",
    val countEventsLine: Int = 0,
    val countEventsLive: Int = 0,
    val leaguesList: List<League> = emptyList(),
    val sortSpecification: String = "1"
)
