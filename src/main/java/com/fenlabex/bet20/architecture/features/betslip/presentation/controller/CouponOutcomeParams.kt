/*
 * Second build argument for the outcome controller, carrying the coupon mode and a color value.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.controller

data class CouponOutcomeParams(
    val isMulti: Boolean,
    val comboBoostColor: Int
)
