/*
 * Holds one bet selection read by Gson: league, event, market and outcome ids, its value, result
 * and cash-out data; only four fields are mapped from snake_case keys.
 */
package com.fenlabex.network.model.response.common

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.preMatch.League

/**
 * Every parameter has a default, so JSON keys that are absent leave zero, empty or null values.
 */
data class Detail(
    @SerializedName("league_id")
    val leagueId: Long = 0,
    @SerializedName("event_id")
    val eventId: Long = 0,
    val eventType: Int = 0,
    val status: Int = 0,
    @SerializedName("bet_name")
    val betName: String = "",
    val value: Double = 0.0,
    val marketId: Long = 0,
    val outcomeId: Long = 0,
    val outcomeType: Int = 0,
    val specifiers: String = "",
    val result: String = "",
    val league: League? = null,
    val isCashOut: Boolean = false,
    val cashOut: Double = 0.0,
    val cashOutHash: String = "",
    @SerializedName("event_time")
    val eventTime: String = "",
    val vendorEventId: String = "",
)
