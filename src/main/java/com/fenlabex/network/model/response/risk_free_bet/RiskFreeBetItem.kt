/*
 * Describes one risk-free bet record as read from a network response: each property is bound to
 * the JSON key named in its SerializedName annotation. Nullable types mark the values the record
 * may lack, such as the bonus amounts, the dates and the account. Leagues and events come as maps
 * keyed by string.
 */
package com.fenlabex.network.model.response.risk_free_bet

import com.google.gson.annotations.SerializedName
import com.fenlabex.core.domain.enums.BonusType
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import com.fenlabex.network.model.response.coupon.EventDto
import com.fenlabex.network.model.response.coupon.League
import java.util.Calendar
import java.util.HashMap

/**
 * Gson fills these properties by reflection and does not call this constructor, so a non-null type
 * such as details or currency does not stop a missing key from leaving that property null at
 * runtime.
 */
data class RiskFreeBetItem(
    @SerializedName("id")               val id: Long,
    @SerializedName("userBonusId")      val userBonusId: Long?,
    @SerializedName("accountId")        val accountId: Long,
    @SerializedName("returnType")       val returnType: RiskFreeBetReturnType,
    @SerializedName("returnPercentage") val returnPercentage: Int?,
    @SerializedName("returnFreeBetBonusId") val returnFreeBetBonusId: Int?,
    @SerializedName("stage")            val stage: Int,
    @SerializedName("issuedAmount")     val issuedAmount: Float,
    @SerializedName("bonusId")          val bonusId: String?,
    @SerializedName("bonusType")        val bonusType: BonusType,
    @SerializedName("bonusAmount")      val bonusAmount: Float?,
    @SerializedName("bonusAmountInBaseCurrency") val bonusAmountInBaseCurrency: Float?,
    @SerializedName("currency")         val currency: String,
    @SerializedName("baseCurrency")     val baseCurrency: String,
    @SerializedName("createdAt")        val createdAt: Calendar?,
    @SerializedName("expiresAt")        val expiresAt: Calendar?,
    @SerializedName("account")          val account: Account?,
    @SerializedName("details")          val details: RiskFreeBetDetails,
    @SerializedName("leagues")          val leagues: HashMap<String, League>,
    @SerializedName("events")           val events: HashMap<String, EventDto>
)
