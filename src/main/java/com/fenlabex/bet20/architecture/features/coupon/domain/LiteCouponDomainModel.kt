/*
 * Identifies one outcome by its event, market and outcome ids, plus an event type and a specifiers
 * string.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

data class LiteCouponDomainModel(
    val eventId: Long,
    val marketId: Long,
    val outcomeId: Long,
    val eventType: Int,
    val specifiers: String,
)
