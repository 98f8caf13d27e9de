/*
 * Flow that keeps only messages with one event and one channel name. Each collect runs the
 * upstream with a SubscribeForEventFilter2Collector, so filtering happens inline without
 * buffering.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SubscribeForEventFilter2(
    private val upstream: Flow<SocketMessage>,
    private val event: SocketEvent,
    private val channelName: String
) : Flow<SocketMessage> {

    override suspend fun collect(collector: FlowCollector<SocketMessage>) {
        upstream.collect(SubscribeForEventFilter2Collector(collector, event, channelName))
    }
}
