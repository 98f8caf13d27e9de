/*
 * Holds one coupon selection as an immutable value: event, market and outcome ids, current,
 * intermediate and previous odds, statuses, an optional stake and freebet ids, and display
 * strings.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.network.model.response.events.EventStatus

/**
 * isOddsChanged is the only field with a default (false), so it may be left out at construction.
 */
data class BetInCouponDomainModule(
    val eventId: Long,
    val marketId: Long,
    val outcomeId: Long,
    val outcomeType: Int,
    val specifiers: String,
    val odds: Float?,
    val intermediateOdds: Float?,
    val oldOdds: Float?,
    val markerStatus: MarketStatus,
    val stake: Float?,
    val freebetId: Long?,
    val riskFreebetId: Long?,
    val eventStatus: EventStatus,
    val teams: String,
    val score: String,
    val outcomeName: String,
    val time: String,
    val sportId: Long,
    val outcomeStatus: Int,
    val isOutcomeSame: Boolean,
    val eventType: Int,
    val leagueId: Long,
    val isFitsComboBoost: Boolean,
    val isComboBoostMember: Boolean,
    val isTop: Boolean,
    val isLiveTop: Boolean,
    val isOddsChanged: Boolean = false,
) {

}
