/*
 * Groups the account, environment, merchant and session identifiers for cash handling, read from
 * snake_case JSON keys.
 */
package com.fenlabex.network.model.response.userInfo

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so every value must be passed when built directly.
 */
data class CashInfo(
    @SerializedName("account_id")
    val accountId: String,
    val environment: String,
    @SerializedName("merchant_id")
    val merchantId: Long,
    @SerializedName("pgw_merchant_id")
    val pgwMerchantId: String,
    @SerializedName("session_id")
    val sessionId: String,
)
