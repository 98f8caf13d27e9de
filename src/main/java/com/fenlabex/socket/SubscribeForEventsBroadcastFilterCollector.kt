/*
 * Forwards a value downstream only when its event is listed in events and its channelName matches;
 * all other values are dropped.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.FlowCollector

class SubscribeForEventsBroadcastFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val events: List<SocketEvent>,
    private val channelName: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be SocketMessage or null, or the cast throws; a null value passes neither
        // check.
        val message = value as SocketMessage?
        if (events.contains(message?.event) && channelName == message?.channelName) {
            collector.emit(value)
        }
    }
}
