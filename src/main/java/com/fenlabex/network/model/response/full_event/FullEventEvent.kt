/*
 * Gson model of one event that accepts camelCase or snake_case keys for sport and league; isActive
 * is derived from status.
 */
package com.fenlabex.network.model.response.full_event

import com.fenlabex.network.model.response.events.EventStatus

import com.google.gson.annotations.SerializedName

data class FullEventEvent(
    val id: Long,
    val type: Int,
    val vendorEventId: String,
    @SerializedName("sportId", alternate = ["sport_id"]) val sportId: Long,
    @SerializedName("leagueId", alternate = ["league_id"]) val leagueId: Long,
    val status: EventStatus,
    val competitor1Id: Long,
    val competitor2Id: Long,
    val time: String = "",
    val liveMatchTracker: String,
    @SerializedName("statistic_exists") val statisticExist: Int?,
    val oddsBooster: Boolean?,
) {
    /**
     * Has no backing field, so Gson neither reads nor writes it; it is true only for LINE, ONLINE
     * or STOPPED.
     */
    val isActive: Boolean
        get() = status == EventStatus.LINE || status == EventStatus.ONLINE || status == EventStatus.STOPPED
}
