/*
 * Holds the body of an event message in one flat type, so a single shape can carry market odds,
 * status, bet or coupon outcomes and error details; every field but couponId and bets is nullable
 * or defaulted.
 */
package com.fenlabex.bet20.model.events

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.AttributesPayload
import com.fenlabex.network.model.response.coupon.CouponBetItem
import com.fenlabex.network.model.response.market.Market
import com.fenlabex.network.model.response.sport_status.SportStatus

/**
 * Gson maps the JSON key odds onto markets via SerializedName; other fields match their JSON keys
 * by property name.
 */
data class Payload(
    val id: Long = 0L,
    val eventId: Long = 0L,
    val messageId: Long = 0L,
    @SerializedName("odds")
    val markets: List<Market> = emptyList(),
    val status: SportStatus? = null,
    val marketId: Long? = null,
    val outcomeId: Long? = null,
    val specifiers: String? = null,
    val attributes: AttributesPayload? = null,
    val rejectCode: Int? = null,
    val betItems: List<CouponBetItem>? = null,
    val link: String? = null,
    val alternativeStake: Float? = null,
    val eventType: Int = 0,
    val betId: Long? = null,
    val amount: Float? = null,
    val errorCode: Int? = null,
    val lang: String? = null,
    val errorMessage: String? = null,
    val couponId: Int,
    val bets: List<PayloadBets>
)
