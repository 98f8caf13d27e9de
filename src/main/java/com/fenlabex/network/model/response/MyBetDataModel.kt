/*
 * Holds one bet coupon decoded from a JSON response by Gson, which fills each property from the
 * key of the same name unless SerializedName gives another key.
 */
package com.fenlabex.network.model.response

import com.google.gson.annotations.SerializedName
import com.fenlabex.core.domain.enums.BonusType
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import com.fenlabex.network.model.response.common.Detail

/**
 * Gson reads freeBetAmount from the key freebetAmount and betId from bet_id. Details is a var, so
 * its list can be swapped after decoding, while every other property stays fixed.
 */
data class MyBetDataModel(
    val couponId: Long,
    val ts: Long,
    val status: Int,
    val type: Int,
    val amount: Double,
    val bonusAmount: Double,
    @SerializedName("freebetAmount")
    val freeBetAmount: Double,
    val freebetType: Int?,
    val currency: String,
    var details: List<Detail>,
    @SerializedName("bet_id")
    val betId: String,
    val betType: Int,
    val page: Int = 0,
    val win: Float?,
    val cashout: Cashout,
    val taxesData: TaxesData,
    val shareable: Boolean,
    val returnType: RiskFreeBetReturnType?,
    val bonusType: BonusType?,
    val returnAmount: Double?
)
