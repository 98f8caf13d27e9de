/*
 * Cold flow that narrows upstream socket messages to a single event, passing the downstream
 * collector through SubscribeForEventFilter1Collector.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SubscribeForEventFilter1(
    private val upstream: Flow<SocketMessage>,
    private val event: SocketEvent
) : Flow<SocketMessage> {

    override suspend fun collect(collector: FlowCollector<SocketMessage>) {
        // A new collector is built for each collect call, so no filter state is shared between
        // collections.
        upstream.collect(SubscribeForEventFilter1Collector(collector, event))
    }
}
