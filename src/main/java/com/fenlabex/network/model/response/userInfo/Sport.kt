/*
 * Wraps one optional Redeemable.
 */
package com.fenlabex.network.model.response.userInfo

/**
 * redeemable stays null when the JSON omits it.
 */
data class Sport(
    val redeemable: Redeemable? = null,
)
