/*
 * Coupon data: a nullable bet list, bet and outcome counts, summed odds, and an optional combo
 * boost.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

data class CouponDomainModel(
    val bets: List<BetInCouponDomainModule>?,

    val betsCount: Int,
    val outcomesStatus: Int,
    val sumOddsCoupon: Double,
    val comboBoost: ComboBoostDomainModel?,
)
