/*
 * Holds the display-ready state of one event row in an event list: visibility flags, texts, score
 * strings, a status, the league and groups of betting outcomes. Most values are already formatted
 * strings or booleans, so they can be shown without further conversion. Click handling travels
 * with the data as optional lambdas.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.presentation

import com.fenlabex.bet20.architecture.features.fullEvent.data.OutcomeMode
import com.fenlabex.network.model.response.events.MatchStatisticData

/**
 * Because data-class equality also compares the onClick lambda by reference, two rows with the
 * same values but different handler instances are not equal.
 */
data class EventListPresentationData(
    val id: Long,
    val staticData: StaticData,
    val leagueStaticData: LeagueStaticData?,
    val sportId: Long,
    val scoreFields: ScoreFields?,
    val timeTextView: String,
    val eventStatus: EventStatusPresentation,
    val outcomeGroups: List<OutcomeGroup>,
    val onClick: (() -> Unit)? = null,
    val isTop: Boolean,
    val isLiveTop: Boolean,
    val redCards: MatchStatisticData?
) {
    enum class EventStatusPresentation{LINE, ONLINE, STOPPED, CLOSED, ENDED, DEAD, LINE_ONLINE}
    /**
     * marketsCount is a String, so any count formatting has to happen before this object is built.
     */
    data class StaticData(
        val marketDescriptionIsVisible: Boolean,
        val getAllOutcomesIsVisible: Boolean,
        val hotIsVisible: Boolean,
        val analyticIsVisible: Boolean,
        val broadcastIsVisible: Boolean,
        val eventStatusIconIsVisible: Boolean,
        val marketAnalyticsIsVisible: Boolean,
        val sportIconId: String,
        val team1TextCompetitor: String,
        val team2TextCompetitor: String,
        val marketsCount: String
    )

    /**
     * Only the main scores may be null; the game and middle scores are always strings.
     */
    data class ScoreFields(
        val scoreType: Long,
        val inning: Int,
        val homeGameScore: String,
        val awayGameScore: String,
        val team1MiddleScore: String,
        val team2MiddleScore: String,
        val team1MainScore: String?,
        val team2MainScore: String?
    )

    data class OutcomeGroup(
        val outcomes: List<Outcome>,
        val groupName: String,
        val status: Int,
    )

    /**
     * A null clickData leaves this outcome without a click action or its own selection flag.
     */
    data class Outcome(
        val outcomeStatus: OutcomeStatus,
        val name: String,
        val newOdd: Odds,
        val clickData: OutcomeClick?,
        val mode: OutcomeMode
    ) {
        /**
         * isUp has three states: true, false, or null when no direction is given.
         */
        data class Odds(val newOdd: String, val isUp: Boolean?)

        /**
         * The nested enum reuses the class name, so outside code reaches it as
         * Outcome.OutcomeStatus.OutcomeStatus.
         */
        data class OutcomeStatus(
            val status: OutcomeStatus,
            val isSelected: Boolean
        ) {
            enum class OutcomeStatus {
                OutcomeSimple,
                OutcomeSuspended,
                OutcomeBetAnimated,
                OutcomeOddAnimation,
                OutcomeNull,
                Forecast
            }
        }

        /**
         * This isSelected is stored separately from OutcomeStatus.isSelected, and nothing here
         * keeps the two in step.
         */
        data class OutcomeClick(
            val isSelected: Boolean,
            val onClick: (() -> Unit)? = null
        ) {
        }
    }

    /**
     * leagueImageUrl may be null, while leagueText is always present.
     */
    data class LeagueStaticData(
        val leagueId: Long,
        val leagueImageUrl: String?,
        val leagueText: String
    )
}
