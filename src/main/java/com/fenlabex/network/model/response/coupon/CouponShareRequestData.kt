/*
 * Carries a coupon share payload as a non-null list of CouponAddRequestData bets.
 */
package com.fenlabex.network.model.response.coupon

data class CouponShareRequestData(
    val bets: List<CouponAddRequestData>,
)
