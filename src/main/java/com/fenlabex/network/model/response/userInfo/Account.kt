/*
 * Holds one account's currency, balance and bonus figures as read from JSON by Gson.
 */
package com.fenlabex.network.model.response.userInfo

import com.google.gson.annotations.SerializedName

/**
 * Only main is mutable and read from the is_main key, and amount alone may be null.
 */
data class Account(
    @SerializedName("is_main")
    var main: Boolean = false,
    val currency: String = "",
    val amount: Float? = null,
    val casinoBonusSum: Float = 0F,
    val sportsBonusSum: Float = 0F,
    val casinoBonusCount: Int = 0,
    val sportBonusCount: Int = 0,
    val availableForWithdrawal: Float = 0F,
)
