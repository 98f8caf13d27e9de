/*
 * Filters an upstream SocketMessage flow to the given events and channel by collecting it through
 * SubscribeForEventsFilterCollector each time collect is called; no work happens before that.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeForEventsFilterFlow(
    private val flow: Flow<SocketMessage>,
    private val events: List<SocketEvent>,
    private val channelName: String,
) : Flow<SocketMessage> {
    override suspend fun collect(collector: FlowCollector<SocketMessage>) {
        // Each collect call builds its own collector wrapper, so concurrent collectors share only
        // flow, events and channelName.
        flow.collect(
            SubscribeForEventsFilterCollector(
                collector = collector,
                events = events,
                channelName = channelName
            )
        )
    }
}
