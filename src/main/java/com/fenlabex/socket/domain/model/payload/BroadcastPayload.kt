/*
 * Pairs an event id with an optional link, which may be null.
 */
package com.fenlabex.socket.domain.model.payload

data class BroadcastPayload(
    val eventId: Long,
    val link: String?
)
