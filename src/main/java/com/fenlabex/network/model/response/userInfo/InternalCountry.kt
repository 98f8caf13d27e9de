/*
 * Nested in IPData as internalCountry, it holds the per-section block flags.
 */
package com.fenlabex.network.model.response.userInfo

import com.google.gson.annotations.SerializedName

/**
 * The three flags are var and can change after parsing; blocked stays read-only.
 */
data class InternalCountry(
    @SerializedName("isBlockedCasino")
    var isBlockedCasino: Boolean = false,
    @SerializedName("isBlockedPromotions")
    var isBlockedPromotions: Boolean = false,
    @SerializedName("isBlockedVip")
    var isBlockedVip: Boolean = false,
    val blocked: Int = 0
)
