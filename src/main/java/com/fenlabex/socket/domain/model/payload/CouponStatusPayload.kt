/*
 * Status of one coupon: its bets, its id, an optional reject code and an optional alternative
 * stake.
 */
package com.fenlabex.socket.domain.model.payload

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.coupon.CouponBet

/**
 * couponId is an Int, unlike the Long event and bet ids in the other payloads.
 */
data class CouponStatusPayload(
    @SerializedName("bets") val bets: List<CouponBet>,
    @SerializedName("couponId") val couponId: Int,
    @SerializedName("rejectCode") val rejectCode: Int?,
    @SerializedName("alternativeStake") val alternativeStake: Float?
)
