package com.fenlabex.socket

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeForEventMap1Collector(
    private val downstream: FlowCollector<Any?>,
    private val socketImpl: SoftLabSocketSocketImpl,
    private val clazz: Class<*>
) : FlowCollector<SocketMessage> {

    // Converts the message payload (empty when missing) into the response model
    override suspend fun emit(value: SocketMessage) {
        // A null payload becomes an empty string, so the mapper must handle empty input; its
        // failure stops collection.
        downstream.emit(socketImpl.mapToResponseModel(value?.payload ?: "", clazz))
    }
}
