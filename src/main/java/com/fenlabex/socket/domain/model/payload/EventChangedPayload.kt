/*
 * Signals a change to an event: eventId is required, while eventType may be null.
 */
package com.fenlabex.socket.domain.model.payload

import com.google.gson.annotations.SerializedName

data class EventChangedPayload(
    @SerializedName("eventId") val eventId: Long,
    @SerializedName("eventType") val eventType: Int?,
)
