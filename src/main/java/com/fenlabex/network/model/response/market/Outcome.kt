/*
 * Holds one outcome of a market, with each JSON key tied to its property by SerializedName.
 */
package com.fenlabex.network.model.response.market

import com.google.gson.annotations.SerializedName

/**
 * Only odds and playerVendorId are declared nullable, and vendorOutcomeId is a non-null String.
 */
data class Outcome(
    @SerializedName("id") val id: Long,
    @SerializedName("active") val active: Int,
    @SerializedName("odds") val odds: Float?,
    @SerializedName("player") val player: Boolean,
    @SerializedName("playerVendorId") val playerVendorId: Long?,
    @SerializedName("type") val type: Int,
    @SerializedName("vendorOutcomeId") val vendorOutcomeId: String
)
