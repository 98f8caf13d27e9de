/*
 * Converts an event-list row's domain data into presentation data. The extension mapper derives
 * the row's visibility flags, league header, score block, status and click handler, and passes the
 * markets to mapOutcomes. For each outcome, mapOutcomes uses calculateIsUp to compare the new and
 * old odds, then mapOutcomeStatus to pick a display state from the mode, the odds, the selection
 * and a two-second animation window. Nothing is cached, so every call reads System.nanoTime
 * afresh.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.presentation

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData
import com.fenlabex.bet20.architecture.features.fullEvent.data.OutcomeMode
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.utils.oddsToString
import com.fenlabex.network.model.response.events.EventStatus

/**
 * The analytics icon shows only when statisticExists equals this value; any other value hides it.
 */
private const val STATISTIC_IS_ON = 1

/**
 * The parameter isTop affects only hotIsVisible, while the event's own isTop goes to the outcome
 * click data. Rows must be mapped in list order, with each row passing the previous row's leagueId
 * as previousLeagueId, so that only the first event of a league run gets a header.
 */
internal fun EventListDomainData.mapToPresentation(
    isTop: Boolean,
    previousLeagueId: Long?,
    screenName: String,
    onClick: (() -> Unit)? = null,
    applicationLanguageData: ApplicationLanguageData,
    isOnlyForecastItems: Boolean = false,
    oddFormat: OddsFormatType
) : EventListPresentationData {

    // Outcome groups are built first because marketDescriptionIsVisible and
    // getAllOutcomesIsVisible are derived from them. getAllOutcomesIsVisible is true when no group
    // is ACTIVE, which includes the case of no markets at all.
    val outcomeGroups = mapOutcomes(
        markets = markets,
        isTop = this.isTop,
        isLiveTop = this.isLiveTop,
        screenName = screenName,
        isOnlyForecastItems = isOnlyForecastItems,
        oddFormat = oddFormat,
    )

    return EventListPresentationData(
        id = id,
        staticData = EventListPresentationData.StaticData(
            marketDescriptionIsVisible = (status == EventStatus.LINE || status == EventStatus.ONLINE) && outcomeGroups.isNotEmpty(),
            getAllOutcomesIsVisible = outcomeGroups.find { it.status == MarketStatus.ACTIVE.id } == null,
            hotIsVisible = (isLiveTop || this.isTop || isTop) && status != EventStatus.ENDED && status != EventStatus.CLOSED,
            analyticIsVisible = statisticExists == STATISTIC_IS_ON,
            broadcastIsVisible = broadcast != null,
            eventStatusIconIsVisible = status == EventStatus.ONLINE || status == EventStatus.STOPPED,
            marketAnalyticsIsVisible = tipsIsEmpty.not(),
            sportIconId = "sports/$sportId.webp",
            team1TextCompetitor = competitor1,
            team2TextCompetitor = competitor2,
            marketsCount = marketsCount,
        ),
        leagueStaticData = if (previousLeagueId != leagueId) {
            // A header is emitted only when the league changes from the previous row; otherwise it
            // is null.
            EventListPresentationData.LeagueStaticData(
                leagueImageUrl = flagURL,
                leagueText = leagueName,
                leagueId = leagueId,
            )
        } else {
            null
        },
        sportId = sportId,
        scoreFields = if (status == EventStatus.ONLINE || status == EventStatus.STOPPED || status == EventStatus.ENDED) {
            // Scores exist only for ONLINE, STOPPED and ENDED events; every other status gets
            // null.
            EventListPresentationData.ScoreFields(
                // -99 marks a match that has not started; otherwise the period kind depends on the sport
                scoreType = if (isMatchNotStarted) {
                    -99
                } else {
                    // Sports 3, 7 and 15 keep their own id as the score type, and any other sport
                    // falls back to 1.
                    when (sportId) {
                        3L -> 3L
                        7L -> 7L
                        15L -> 15L
                        else -> 1L
                    }
                },
                inning = inning,
                homeGameScore = homeGameScore,
                awayGameScore = awayGameScore,
                team1MiddleScore = team1MiddleScore,
                team2MiddleScore = team2MiddleScore,
                team1MainScore = team1MainScore,
                team2MainScore = team2MainScore,
            )
        } else {
            null
        },
        timeTextView = time,
        eventStatus = when(status) {
            EventStatus.LINE -> EventListPresentationData.EventStatusPresentation.LINE
            EventStatus.STOPPED -> EventListPresentationData.EventStatusPresentation.STOPPED
            EventStatus.ONLINE -> EventListPresentationData.EventStatusPresentation.ONLINE
            EventStatus.DEAD -> EventListPresentationData.EventStatusPresentation.DEAD
            EventStatus.ENDED -> EventListPresentationData.EventStatusPresentation.ENDED
            EventStatus.CLOSED -> EventListPresentationData.EventStatusPresentation.CLOSED
            // Any status not listed here, such as CANCELLED, is also shown as LINE_ONLINE.
            EventStatus.LINE_ONLINE -> EventListPresentationData.EventStatusPresentation.LINE_ONLINE
            else -> EventListPresentationData.EventStatusPresentation.LINE_ONLINE
        },
        outcomeGroups = outcomeGroups,
        onClick = when (status) {
            // Finished or cancelled rows get no click handler, and all other rows use the supplied
            // onClick, which may itself be null.
            EventStatus.DEAD,
            EventStatus.ENDED,
            EventStatus.CLOSED,
            EventStatus.CANCELLED-> null

            else -> onClick
        },
        isTop = this.isTop,
        isLiveTop = isLiveTop,
        redCards = redCards
    )
}

/**
 * Produces one OutcomeGroup per market, in market order, keeping the market's name and status as
 * they are. isTop, isLiveTop and screenName are only passed through to each outcome's click
 * callback.
 */
fun mapOutcomes(
    markets: List<EventListDomainData.Market>,
    isTop: Boolean,
    isLiveTop: Boolean,
    screenName: String,
    isOnlyForecastItems: Boolean,
    oddFormat: OddsFormatType
) = markets.map { market ->
    with(market) {
        EventListPresentationData.OutcomeGroup(
            outcomes = outcomes.map { outcome ->
                val isUp = calculateIsUp(outcome)
                outcome.run {
                    // An outcome with no new odds shows "--" and has no direction arrow.
                    EventListPresentationData.Outcome(
                        outcomeStatus = mapOutcomeStatus(isOnlyForecastItems, outcome, isUp),
                        name = outcomeName,
                        newOdd = if (oddsNew != null) EventListPresentationData.Outcome.Odds(
                            newOdd = oddsToString(oddsNew, oddFormat),
                            isUp = isUp
                        ) else EventListPresentationData.Outcome.Odds(newOdd = "--", isUp = null),
                        clickData = if (mapOutcomeStatus(isOnlyForecastItems, outcome, isUp).status != EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus.OutcomeSuspended) {
                            // When clicked, the callback gives the outcome's own onClick the
                            // outcome itself, its isSelected as read at click time, and the
                            // event's top flags and screen name.
                            EventListPresentationData.Outcome.OutcomeClick(
                                isSelected = mapOutcomeStatus(isOnlyForecastItems, outcome, isUp).isSelected,
                                onClick = {
                                    this@run.onClick(
                                        this@run,
                                        isSelected,
                                        isTop,
                                        isLiveTop,
                                        screenName
                                    )
                                }
                            )
                        } else null,
                        mode = mode,
                    )
                }
            },
            groupName = name,
            status = status
        )
    }
}


/**
 * Returns null when either odd is missing or the outcome is selected. Otherwise a change beyond
 * ±0.001 gives the direction: from 1.850 to 1.855 the difference is 0.005, so the result is true,
 * while from 1.850 to 1.8505 it stays null.
 */
fun calculateIsUp(outcome: EventListDomainData.Outcome): Boolean? = with(outcome) {
    return if (oddsNew != null && oddsOld != null && !isSelected) {
        if ((oddsNew - oddsOld) > 0.001) true
        else if ((oddsNew - oddsOld) < -0.001) false
        else null
    } else {
        null
    }
}

/**
 * The first matching rule wins. Forecast comes before missing odds, so forecast items show even
 * without odds. Bet animation comes before selection, and selected outcomes never get the odd
 * animation.
 */
fun mapOutcomeStatus(
    isOnlyForecastItems: Boolean,
    outcome: EventListDomainData.Outcome,
    isUp: Boolean?
): EventListPresentationData.Outcome.OutcomeStatus = with(outcome) {
    return EventListPresentationData.Outcome.OutcomeStatus(
        status = when {
            mode == OutcomeMode.FORECAST || isOnlyForecastItems -> EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus.Forecast
            oddsNew == null -> EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus.OutcomeNull
            isBetAnimation -> EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus.OutcomeBetAnimated
            isSelected -> EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus.OutcomeSimple
            isUp != null && oddsTime != null -> {
                // Copied into a local so that the value cannot change between the null check and
                // its use.
                val oddsTime = oddsTime!!
                // oddsTime must use the System.nanoTime clock. For example, 1.5e9 ns ago gives a
                // delta of 1.5, which animates, while 2.5 s ago or a future timestamp gives
                // OutcomeSimple.
                val oddAnimationDelta = (System.nanoTime() - oddsTime) / 1_000_000_000f
                val oddAnimationStatus = if (0.0f < oddAnimationDelta && oddAnimationDelta < 2.0f) {
                    EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus.OutcomeOddAnimation
                } else {
                    EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus.OutcomeSimple
                }

                oddAnimationStatus
            }
            else -> EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus.OutcomeSimple
        },
        isSelected = isSelected
    )
}
