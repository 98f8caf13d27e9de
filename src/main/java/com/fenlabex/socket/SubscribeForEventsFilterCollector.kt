/*
 * Lets a value through only when its event is one of events and its channelName equals
 * channelName, checked in that order; other values are discarded.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.FlowCollector

class SubscribeForEventsFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val events: List<SocketEvent>,
    private val channelName: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value that is not a SocketMessage makes this cast throw; a null value fails
        // both checks and is dropped.
        val message = value as SocketMessage?
        if (events.contains(message?.event) && channelName == message?.channelName) {
            collector.emit(value)
        }
    }
}
