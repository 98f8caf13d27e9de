/*
 * Gson model of a redeemable balance: an integer amount and optional rates keyed by string.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.models

import com.google.gson.annotations.SerializedName

class Redeemable {
    @SerializedName("amount")
    val amount = 0

    @SerializedName("rates")
    val rates: HashMap<String, Double>? = null
}
