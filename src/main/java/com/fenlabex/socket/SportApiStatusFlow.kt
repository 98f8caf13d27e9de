/*
 * Each collection passes every upstream SocketMessage to a new
 * SubscribeForSportApiStatusFilterCollector built from the downstream collector, events and
 * channelName, so what reaches the collector depends on that class.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SportApiStatusFlow(
    private val flow: Flow<SocketMessage>,
    private val events: List<SocketEvent>,
    private val channelName: String
) : Flow<SocketMessage> {
    override suspend fun collect(collector: FlowCollector<SocketMessage>) {
        flow.collect(SubscribeForSportApiStatusFilterCollector(collector, events, channelName))
    }
}
