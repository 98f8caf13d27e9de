/*
 * Describes a season by its sport, sport category and league, each given as a name and an id, with
 * start and end dates kept as strings.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key id into seasonId.
 */
data class SeasonItem(
    @SerializedName("id") val seasonId: Long,
    val name: String?,
    val sport: String?,
    val sportId: Int,
    val sportCategory: String?,
    val sportCategoryId: Int,
    val league: String?,
    val leagueId: Long,
    val startDate: String?,
    val endDate: String?,
    val isOutright: Boolean
)
