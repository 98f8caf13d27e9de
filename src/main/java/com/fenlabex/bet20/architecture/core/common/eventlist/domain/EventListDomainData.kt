/*
 * Holds the display data for one row of an event list: the event's identity, league, status,
 * scores, competitors and markets with their outcomes. Each Outcome carries its own onClick
 * function, so click handling travels with the data. Because these are data classes, equality,
 * hashCode and copy include that function value.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.domain

import com.fenlabex.bet20.architecture.features.fullEvent.data.OutcomeMode
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.events.MatchStatisticData

/**
 * Callers may omit the fields that have defaults (isTop, isLiveTop, time, inning, game scores,
 * liveMatchTracker, statisticExists, broadcast). The main scores may be null, but the middle
 * scores may not.
 */
data class EventListDomainData(
    val id: Long,
    val sportId: Long,
    val leagueId: Long,
    val leagueName: String,
    val flagURL: String?,
    val status: EventStatus,
    val isTop: Boolean = false,
    val isLiveTop: Boolean = false,
    val time: String = "",
    val team1MainScore: String?,
    val team2MainScore: String?,
    val team1MiddleScore: String,
    val team2MiddleScore: String,
    val competitor1: String,
    val competitor2: String,
    val markets: List<Market>,
    val inning: Int = -1,
    val awayGameScore: String = "",
    val homeGameScore: String = "",
    val marketsCount: String,
    val liveMatchTracker: String? = null,
    val statisticExists: Int? = null,
    val broadcast: Broadcast? = null,
    val eventType: Int,
    val tipsIsEmpty: Boolean,
    val isMatchNotStarted: Boolean,
    val redCards: MatchStatisticData?,
) {
    data class Market(
        val id: Long,
        val outcomes: List<Outcome>,
        val status: Int,
        val name: String
    )

    /**
     * eventId and marketId repeat the parent's ids, so an outcome can be passed to onClick without
     * its Market.
     */
    data class Outcome(
        val id: Long,
        val outcomeName: String,
        val oddsNew: Float?,
        val oddsOld: Float?,
        val marketStatus: Int,
        val oddsTime: Long?,
        val active: Int,
        val type: Int,
        val eventId: Long,
        val marketId: Long,
        val specifiers: String,
        val isSelected: Boolean,
        val isBetAnimation: Boolean,
        val onClick: (Outcome, Boolean, Boolean, Boolean, String) -> Unit,
        val mode: OutcomeMode
    )

    /**
     * Both fields have defaults, so Broadcast() is valid; link is nullable but defaults to a
     * non-null value.
     */
    data class Broadcast(val eventId: Long? = null, val link: String? = "")
}
