/*
 * Carries one Long field, nextBetstop, as an immutable value.
 */
package com.fenlabex.network.model.response.coupon

data class MarketMetadata(
    val nextBetstop: Long
)
