/*
 * Holds one outcome of an outright market, read from JSON by Gson.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON keys player and id into isPlayer and outcomeId; the other keys match the
 * property names.
 */
data class OutrightOutcome(
    @SerializedName("player") val isPlayer: Boolean,
    val playerVendorId: Any?,
    val vendorOutcomeId: String? = null,
    @SerializedName("id") val outcomeId: Long,
    val odds: Float?,
    val probabilities: Float?,
    val active: Int?,
    val team: Any?,
    val type: Int
)
