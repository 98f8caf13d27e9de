/*
 * Carries one selection's event, market and outcome ids; every field has a default value.
 */
package com.fenlabex.network.model.response.coupon

data class CouponAddRequestData(
    var eventId: Long = 0,
    var marketId: Long = 0,
    var outcomeId: Long = 0,
    var specifiers: String = "",
    var outcomeType: Int = 0,
    var eventType: Int = 0,
)
