/*
 * Wraps an upstream SocketMessage flow so that each collect call collects the upstream through a
 * new SubscribeForEventsBroadcastFilterCollector, yielding only messages for the given events on
 * the given channel.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeForEventsBroadcastFilterFlow(
    private val flow: Flow<SocketMessage>,
    private val events: List<SocketEvent>,
    private val channelName: String,
) : Flow<SocketMessage> {
    override suspend fun collect(collector: FlowCollector<SocketMessage>) {
        // Nothing is filtered until collect is called, and each call starts its own collection of
        // flow.
        flow.collect(
            SubscribeForEventsBroadcastFilterCollector(
                collector = collector,
                events = events,
                channelName = channelName
            )
        )
    }
}
