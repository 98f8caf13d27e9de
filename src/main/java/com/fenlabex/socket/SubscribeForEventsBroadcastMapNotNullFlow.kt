/*
 * Exposes an upstream SocketMessage flow as a flow of BroadcastState by collecting it through
 * SubscribeForEventsBroadcastMapNotNullCollector, so messages that cannot be mapped never reach
 * the downstream collector.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.model.BroadcastState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeForEventsBroadcastMapNotNullFlow(
    private val flow: Flow<SocketMessage>,
    private val impl: SoftLabSocketSocketImpl
) : Flow<BroadcastState> {
    override suspend fun collect(collector: FlowCollector<BroadcastState>) {
        // Each collect call starts a new collection of flow with its own wrapper.
        flow.collect(
            SubscribeForEventsBroadcastMapNotNullCollector(
                collector = collector,
                impl = impl
            )
        )
    }
}
