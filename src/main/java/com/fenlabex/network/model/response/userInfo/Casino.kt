/*
 * Wraps an optional Redeemable value for the casino section, null by default.
 */
package com.fenlabex.network.model.response.userInfo

data class Casino(
    val redeemable: Redeemable? = null,
)
