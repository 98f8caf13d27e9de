package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.FlowCollector

public class SubscribeForEventsFilter1Collector(
    private val downstream: FlowCollector<SocketMessage>,
    private val events: List<SocketEvent>,
    private val channelName: String
) : FlowCollector<SocketMessage> {

    // Passes on only messages of any subscribed event on the given channel
    override suspend fun emit(value: SocketMessage) {
        // An empty events list drops every message; duplicate entries have no effect, and the
        // channel must match exactly.
        if (value?.event in events && channelName == value?.channelName) {
            downstream.emit(value)
        }
    }
}
