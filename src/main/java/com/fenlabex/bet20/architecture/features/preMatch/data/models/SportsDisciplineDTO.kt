/*
 * Holds one sport with its event counts and league and country lists; only selected and
 * countryList can be reassigned after construction.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models

data class SportsDisciplineDTO(
    val id: Long = 0L,
    val name: String = "",
    val countEvents: Int = 0,
    val countEventsLive: Int = 0,
    var selected: Boolean = false,
    val leaguesList: List<SportLeague>,
    var countryList: List<SportLeague>
)
