/*
 * Converts every SocketMessage payload into a T through impl.mapToResponseModel and emits the
 * result without filtering; a null message or payload is parsed as the empty string.
 */
package com.fenlabex.socket

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeForEventsMapCollector<T : Any>(
    private val collector: FlowCollector<T>,
    private val impl: SoftLabSocketSocketImpl,
    private val clazz: Class<T>,
) : FlowCollector<SocketMessage?> {
    override suspend fun emit(value: SocketMessage?) {
        val data = impl.mapToResponseModel(value?.payload ?: "", clazz)
        // Each incoming value produces exactly one emission unless mapping throws.
        collector.emit(data)
    }
}
