/*
 * Holds one market as Gson parses it from a response; each property is tied to its JSON key by
 * SerializedName, so renaming a Kotlin property does not change parsing.
 */
package com.fenlabex.network.model.response.market

import com.google.gson.annotations.SerializedName

/**
 * Only id, type and status are declared non-null, and the other nine fields, including the
 * outcomes list, are nullable for keys that may be absent.
 */
data class Market(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("specifiers") val specifiers: String?,
    @SerializedName("extendedSpecifiers") val extendedSpecifiers: String?,
    @SerializedName("outcomes") val outcomes: List<Outcome>?,
    @SerializedName("favourite") val favourite: Int?,
    @SerializedName("isVariant") val isVariant: Boolean?,
    @SerializedName("product") val product: Int?,
    @SerializedName("variant") val variant: Boolean?,
    @SerializedName("variantVendorId") val variantVendorId: String?,
    @SerializedName("vendorMarketId") val vendorMarketId: Int?
)
