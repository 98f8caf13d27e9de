/*
 * Immutable value for one entry of a multi-bet, pairing display fields with nullable source
 * objects: Event, Relations, TeamsScores, outright id and vendor event id.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.model

import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.model.events.Relations
import com.fenlabex.network.model.response.events.Event

/**
 * As a data class, its equals and hashCode cover all fourteen constructor fields, so two entries
 * match only when every field, including event and relations, is equal.
 */
data class MyBetsMultibetDomain(
    val eventStatusIcon: Boolean,
    val eventStatusText: String,
    val statusTextBackground: Int,
    val statusText: Int,
    val betStatus: MyBetStatus,
    val sportIcon: String?,
    val teamsText: String?,
    val marketText: String?,
    val textCoefficient: String?,
    val event: Event?,
    val relations: Relations?,
    val teamsScores: TeamsScores?,
    val outrightId: Long?,
    val vendorEventId: String?
)
