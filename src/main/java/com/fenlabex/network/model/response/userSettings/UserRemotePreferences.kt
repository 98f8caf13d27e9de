/*
 * Maps a user preferences JSON object onto typed fields through Gson. Each SerializedName fixes
 * the exact JSON key, which mixes snake_case and camelCase, and odds_format is read straight into
 * the OddsFormatType enum.
 */
package com.fenlabex.network.model.response.userSettings

import com.google.gson.annotations.SerializedName
import com.fenlabex.core.domain.enums.OddsFormatType

/**
 * Gson builds this class without calling its constructor, so a key missing from the JSON leaves
 * its field null or zero despite the non-null types.
 */
data class UserRemotePreferences(
    @SerializedName("changeLive")
    val changeLive: Int,
    @SerializedName("display_balance")
    val displayBalance: Int,
    @SerializedName("email_marketing_allowed")
    val emailMarketingAllowed: Int,
    @SerializedName("hashCode")
    val hashCode: String,
    @SerializedName("madeBet")
    val madeBet: Boolean,
    @SerializedName("odd_indication")
    val oddIndication: Int,
    @SerializedName("odds_format")
    val oddsFormat: OddsFormatType,
    @SerializedName("phone_marketing_allowed")
    val phoneMarketingAllowed: Int,
    @SerializedName("qrCodeUrl")
    val qrCodeUrl: String,
    @SerializedName("tfa")
    val tfa: Int,
    @SerializedName("time_format")
    val timeFormat: Int,
    @SerializedName("timezone")
    val timezone: String
)
