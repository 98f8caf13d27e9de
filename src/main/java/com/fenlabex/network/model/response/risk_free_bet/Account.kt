/*
 * Maps an account's id and currency from JSON by Gson field names.
 */
package com.fenlabex.network.model.response.risk_free_bet

import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("id")
    val id: Int,

    @SerializedName("currency")
    val currency: String,
)
