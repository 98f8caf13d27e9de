/*
 * Carries one coupon selection from a response: event, market and outcome identifiers with their
 * MarketStatus.
 */
package com.fenlabex.network.model.response.coupon

import com.fenlabex.core.domain.enums.MarketStatus

/**
 * Odds, stake, error, nested event and both freebet ids are nullable.
 */
data class BetItem(
    val eventId: Long,
    val eventType: Int,
    val sbEventId: Int,
    val marketId: Long,
    val outcomeId: Long,
    val outcomeType: Int,
    val specifiers: String,
    val odds: Float?,
    val markerStatusId: MarketStatus,
    val error: String?,
    val event: EventDto?,
    val stake: Float?,
    val freebetId: Long?,
    val riskFreebetId: Long?,
    val isComboBoostMember: Boolean?
)
