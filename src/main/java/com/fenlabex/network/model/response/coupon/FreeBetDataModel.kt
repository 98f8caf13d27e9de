/*
 * Describes a free bet together with its account, as Gson reads them from JSON. The nested Account
 * carries the balance and bonus totals.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName

/**
 * createdAt and expiresAt are kept as unparsed strings. accountId is stored next to the nested
 * account object.
 */
data class FreeBetDataModel(
    val id: Long,
    val userBonusId: Long,
    val userForecastId: Long,
    val accountId: Long,
    val type: Int,
    val stage: Int,
    val issuedAmount: Float,
    val createdAt: String,
    val expiresAt: String,
    val account: Account
){
    /**
     * The JSON keys "is_main" and "available_bonuses" fill main and availableBonuses. Every other
     * field is read from the key matching its property name.
     */
    data class Account (
        val id: Long,
        val currency: String,
        val amount: Float,
        @SerializedName("is_main")
        val main: Boolean,
        @SerializedName("available_bonuses")
        val availableBonuses: Float,
        val casinoBonusSum: Float,
        val sportsBonusSum: Float,
        val casinoBonusCount: Int,
        val sportBonusCount: Int
    )
}
