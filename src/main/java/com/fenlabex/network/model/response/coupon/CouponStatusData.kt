/*
 * Holds coupon status fields, with both ids defaulting to 0 and bets to an empty list.
 */
package com.fenlabex.network.model.response.coupon

data class CouponStatusData(
    val id: Long = 0,
    val userId: Long = 0,
    val bets: List<CouponBet> = emptyList(),
)
