/*
 * Describes one event in a forecast: its teams and scores, league, sport, status and result, and
 * the outcomes it offers.
 */
package com.fenlabex.network.model.response.forecast.forecastActive

import com.google.gson.annotations.SerializedName

/**
 * Only some fields carry SerializedName; the others read JSON keys spelled exactly like the
 * property names, such as team1Score.
 */
data class ForecastEvent(
    @SerializedName("event_name") val eventName : String?,
    val eventTranslationSlug: String?,
    val id: Long?,
    @SerializedName("league_id") val leagueId: String?,
    @SerializedName("league_name") val leagueName: String?,
    val leagueTranslationSlug: String?,
    val result: Int? ,
    @SerializedName("sport_id") val sportId: String?,
    @SerializedName("sport_name") val sportName: String?,
    val status: Int? ,
    val team1: String?,
    val team1Score: String?,
    val team2: String?,
    val team2Score: String?,
    val time: String?,
    val outcomes : List<Outcome>
)
