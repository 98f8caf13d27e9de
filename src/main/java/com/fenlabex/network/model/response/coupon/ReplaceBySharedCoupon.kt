package com.fenlabex.network.model.response.coupon

/**
 * Body of coupon/replace-by-shared: the share code of the coupon that replaces the user's own.
 */
data class ReplaceBySharedCoupon(
    val code: String,
)
