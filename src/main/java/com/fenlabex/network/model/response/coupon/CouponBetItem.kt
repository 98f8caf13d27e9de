/*
 * Describes one selection inside a CouponBet, bound by Gson to keys of the same name and
 * identified by its event, market and outcome ids plus specifiers.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName

/**
 * Only odds is nullable here.
 */
data class CouponBetItem(
    @SerializedName("eventId") val eventId: Long,
    @SerializedName("eventType") val eventType: Int,
    @SerializedName("marketId") val marketId: Long,
    @SerializedName("outcomeId") val outcomeId: Long,
    @SerializedName("odds") val odds: Float?,
    @SerializedName("outcomeType") val outcomeType: Int,
    @SerializedName("specifiers") val specifiers: String,
    @SerializedName("status") val status: Int
)
