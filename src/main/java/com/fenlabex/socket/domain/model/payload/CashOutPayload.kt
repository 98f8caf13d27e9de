/*
 * Result of a cash-out for one bet: an amount, or an error code and message.
 */
package com.fenlabex.socket.domain.model.payload

import com.google.gson.annotations.SerializedName

/**
 * Both error fields default to null when built in Kotlin.
 */
data class CashOutPayload(
    @SerializedName("betId") val betId: Long,
    @SerializedName("amount") val amount: Float?,

    @SerializedName("errorCode") val errorCode: Int? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null
)
