/*
 * Each collect call collects flow through SubscribeForEventsFilterCollector and passes on only
 * messages whose event is in events and whose channelName matches.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeForEventsFilterFlow2(
    private val flow: Flow<SocketMessage>,
    private val events: List<SocketEvent>,
    private val channelName: String,
) : Flow<SocketMessage> {
    override suspend fun collect(collector: FlowCollector<SocketMessage>) {
        // Downstream sees messages in upstream order, minus the rejected ones; collection ends
        // when flow completes or throws.
        flow.collect(
            SubscribeForEventsFilterCollector(
                collector = collector,
                events = events,
                channelName = channelName
            )
        )
    }
}
