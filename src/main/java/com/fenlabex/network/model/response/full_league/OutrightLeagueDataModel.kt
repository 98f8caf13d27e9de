/*
 * Describes an outright market by ids, product, type, status and specifiers, with a nullable list
 * of outcomes.
 */
package com.fenlabex.network.model.response.full_league

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key variant into isVariant; extendedSpecifiers and team stay untyped as Any.
 */
data class OutrightLeagueDataModel(

    @SerializedName("variant")
    val isVariant: Boolean = false,
    val id: Long,
    val product: Int,
    val vendorMarketId: Int,
    val type: Int,
    val status: Int,
    val specifiers: String?,
    val favourite: Int,
    val extendedSpecifiers: Any?,
    val outcomes: List<OutrightOutcome>?,
)
