/*
 * Pairs a required Long event id with an Int event type; neither has a default.
 */
package com.fenlabex.network.model.request.favourites

data class EventRequest(
    val eventId: Long,
    val eventType: Int
)
