/*
 * Callbacks for bet-row taps: a suspension flag when betting is blocked, or the coupon data of the
 * tapped bet.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy

import com.fenlabex.network.model.response.coupon.CouponAddRequestData

interface OnEventClickListener {
    fun onAccountSuspended(suspended: Boolean = false)
    fun onBetClick(couponAddRequestData: CouponAddRequestData)
}
