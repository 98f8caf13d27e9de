/*
 * Holds one exchange result as Gson maps it: the amount, its currency and the points exchanged.
 */
package com.fenlabex.network.model.response.exchange

import com.google.gson.annotations.SerializedName

/**
 * exchangedPoints is a var, so it can be changed after parsing, unlike amount and currency.
 */
data class ExchangeDataModel(
    @SerializedName("amount") val amount: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("exchangedPoints") var exchangedPoints: Double
)
