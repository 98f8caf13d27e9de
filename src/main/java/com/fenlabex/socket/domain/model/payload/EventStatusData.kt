/*
 * Bundles an event id, its EventStatus and the event type, all non-null.
 */
package com.fenlabex.socket.domain.model.payload

import com.fenlabex.network.model.response.events.EventStatus

data class EventStatusData(val eventId: Long, val eventStatus: EventStatus, val eventType: Int)
