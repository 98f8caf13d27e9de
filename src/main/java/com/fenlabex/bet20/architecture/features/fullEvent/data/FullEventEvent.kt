/*
 * Gson-mapped event record whose isActive check decides from its status whether the event is
 * active.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.events.EventStatus

/**
 * Sport and league ids accept both camelCase and snake_case JSON keys.
 */
data class FullEventEvent(
    val id: Long,
    val vendorEventId: String,
    @SerializedName(value = "sportId", alternate = ["sport_id"])
    val sportId: Long,
    @SerializedName(value = "leagueId", alternate = ["league_id"])
    val leagueId: Long,
    val status: EventStatus,
    val competitor1Id: Long,
    val competitor2Id: Long,
    val time: String = "",
    val liveMatchTracker: String,
    @SerializedName("statistic_exists")
    val statisticExist: Int?,
) {
    /**
     * True for LINE, ONLINE and STOPPED statuses; any other status counts as inactive.
     */
    fun isActive() = status == EventStatus.LINE || status == EventStatus.ONLINE || status == EventStatus.STOPPED
}
