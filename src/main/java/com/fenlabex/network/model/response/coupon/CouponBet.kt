/*
 * Models one bet from a coupon response, with each property bound by Gson to a JSON key of the
 * same name.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName

/**
 * Only alternativeStake, freebetId, freebetType and rejectCode may be null; betItems lists the
 * bet's selections.
 */
data class CouponBet(
    @SerializedName("id") val id: Long,
    @SerializedName("amount") val amount: Float,
    @SerializedName("status") val status: Int,
    @SerializedName("betItems") val betItems: List<CouponBetItem>,
    @SerializedName("alternativeStake") val alternativeStake: Float?,
    @SerializedName("isSingle") val isSingle: Boolean,
    @SerializedName("freebetId") val freebetId: Long?,
    @SerializedName("freebetType") val freebetType: Long?,
    @SerializedName("rejectCode") val rejectCode: Int?
)
