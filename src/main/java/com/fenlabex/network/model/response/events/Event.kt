/*
 * Describes one sporting event with its league, competitors by id, optional status and broadcast,
 * and a derived activity flag.
 */
package com.fenlabex.network.model.response.events

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.videoIntegration.Broadcast
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, while the alternate
 * names let Gson also read the snake_case keys for sport and league.
 */
@Parcelize
data class Event(
    val id: Long = 0,
    val vendorEventId: String = "",
    @SerializedName(value = "sportId", alternate = ["sport_id"])
    val sportId: Long = 0,
    val sportCategoryId: Long = 0,
    @SerializedName(value = "leagueId", alternate = ["league_id"])
    val leagueId: Long = 0,
    val countryCode: String = "",
    val isTop: Int = 0,
    val isTopLive: Int = 0,
    val order: Int = 0,
    val num: Int = 0,
    val status: EventStatus? = null,
    val competitor1Id: Long = 0,
    val competitor2Id: Long = 0,
    val time: String = "",
    val liveMatchTracker: String = "",
    val type: Int = 0,
    val isChanged: Boolean = false,
    val broadcast: Broadcast? = null,
    val eventOrder: Int = -1,
) : Parcelable {
    /**
     * True only for LINE, ONLINE or STOPPED; a null or other status gives false. It is recomputed
     * on each read and, being declared in the body, is excluded from equals and parceling.
     */
    val isActive: Boolean
        get() = status == EventStatus.LINE || status == EventStatus.ONLINE || status == EventStatus.STOPPED
}
