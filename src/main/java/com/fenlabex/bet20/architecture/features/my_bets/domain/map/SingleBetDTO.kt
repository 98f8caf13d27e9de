/*
 * Holds the texts, related event, relations, icon and scores that describe one bet; every field is
 * nullable.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.map

import com.fenlabex.bet20.model.events.Relations
import com.fenlabex.network.model.response.events.Event

data class SingleBetDTO(
    val teamsText: String?,
    val marketText: String?,
    val relations: Relations?,
    val eventToSend: Event?,
    val sportIcon: String?,
    val textCoefficient: String?,
    val eventStatusText: String?,
    val teamsScores: TeamsScores?,
)
