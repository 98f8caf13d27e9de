/*
 * Holds one competitor read from JSON by Gson, with the JSON key "id" mapped onto competitorId and
 * the remaining details nullable.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName

data class CompetitorItem(
    @SerializedName("id")
    var competitorId: Int,
    var vendorCompetitorId: Int,
    var name: String,
    var countryId: Int?,
    var abbreviation: String?,
    var gender: Int?,
    var players: List<PlayerItem>? = null,
    var ageGroup: String?,
)
