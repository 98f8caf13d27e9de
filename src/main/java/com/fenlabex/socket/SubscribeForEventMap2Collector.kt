package com.fenlabex.socket

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeForEventMap2Collector(
    private val downstream: FlowCollector<Any?>,
    private val socketImpl: SoftLabSocketSocketImpl,
    private val clazz: Class<*>
) : FlowCollector<SocketMessage> {

    // Converts the message payload (empty when missing) into the response model
    override suspend fun emit(value: SocketMessage) {
        // A missing payload is passed as an empty string; exceptions from mapping propagate
        // upstream and end the flow.
        downstream.emit(socketImpl.mapToResponseModel(value?.payload ?: "", clazz))
    }
}
