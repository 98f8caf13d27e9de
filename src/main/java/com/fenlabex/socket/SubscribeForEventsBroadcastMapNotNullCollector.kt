/*
 * Turns each SocketMessage into a BroadcastState by parsing its payload as BroadcastPayload, then
 * combining the message and the payload through impl, and emits only non-null results.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.model.BroadcastState
import com.fenlabex.socket.domain.model.payload.BroadcastPayload

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeForEventsBroadcastMapNotNullCollector(
    private val collector: FlowCollector<BroadcastState>,
    private val impl: SoftLabSocketSocketImpl
) : FlowCollector<SocketMessage?> {
    override suspend fun emit(value: SocketMessage?) {
        // A null message or payload is parsed as the empty string; what that yields depends on
        // mapToResponseModel.
        val payload = impl.mapToResponseModel(
            value?.payload ?: "",
            BroadcastPayload::class.java
        )

        // The message itself, which may be null, is passed along with the parsed payload.
        val data = impl.mapToBroadcastState(
            value,
            payload
        )

        // States that cannot be mapped are dropped
        if (data != null) {
            collector.emit(data)
        }
    }
}
