/*
 * Holds one event's live status as read from JSON by Gson: the event and match status ids, both
 * teams' scores and its periods.
 */
package com.fenlabex.network.model.response.sport_status

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.events.Clock
import com.fenlabex.network.model.response.events.Period

data class SportStatus(
    @SerializedName("eventId")
    val eventId: Long,

    @SerializedName("matchStatusId")
    val matchStatusId: Long,

    @SerializedName("clock")
    val clock: Clock?,

    @SerializedName("team1Score")
    val team1Score: Int,

    @SerializedName("team2Score")
    val team2Score: Int,

    @SerializedName("periods")
    val periods: List<Period>
)
