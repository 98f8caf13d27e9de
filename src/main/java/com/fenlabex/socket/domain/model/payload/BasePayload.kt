/*
 * Minimal Gson-mapped payload with only an event id and type, both nullable.
 */
package com.fenlabex.socket.domain.model.payload

import com.google.gson.annotations.SerializedName

data class BasePayload(
    @SerializedName("eventId") val eventId: Long?,
    @SerializedName("eventType") val eventType: Int?,
)
