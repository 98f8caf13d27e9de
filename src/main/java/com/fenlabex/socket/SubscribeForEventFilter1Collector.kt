/*
 * Collector stage that compares each message's event with the stored one and forwards matching
 * messages downstream unchanged.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.FlowCollector

public class SubscribeForEventFilter1Collector(
    private val downstream: FlowCollector<SocketMessage>,
    private val event: SocketEvent
) : FlowCollector<SocketMessage> {

    // Passes on only messages of the subscribed event
    override suspend fun emit(value: SocketMessage) {
        // The match uses equals on SocketEvent, so its equality decides which messages pass.
        if (event == value?.event) {
            downstream.emit(value)
        }
    }
}
