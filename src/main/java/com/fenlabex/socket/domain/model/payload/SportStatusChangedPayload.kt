/*
 * Describes a socket message reporting an event's sport status change, carrying the event id,
 * attributes, statistics and new status, with JSON keys mapped through Gson.
 */
package com.fenlabex.socket.domain.model.payload

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.AttributesPayload
import com.fenlabex.network.model.response.events.StatisticData
import com.fenlabex.network.model.response.sport_status.SportStatus

data class SportStatusChangedPayload(
    @SerializedName("eventId") val eventId: Long,
    @SerializedName("attributes") val attributes: AttributesPayload,
    val statistics: StatisticData,
    @SerializedName("status") val status: SportStatus,
)
