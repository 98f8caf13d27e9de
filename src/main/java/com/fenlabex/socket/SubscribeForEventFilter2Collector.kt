package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.FlowCollector

public class SubscribeForEventFilter2Collector(
    private val downstream: FlowCollector<SocketMessage>,
    private val event: SocketEvent,
    private val channelName: String
) : FlowCollector<SocketMessage> {

    // Passes on only messages of the subscribed event on the given channel
    override suspend fun emit(value: SocketMessage) {
        // Both checks must hold; the channel comparison runs only when the event matches.
        if (event == value?.event && channelName == value.channelName) {
            downstream.emit(value)
        }
    }
}
