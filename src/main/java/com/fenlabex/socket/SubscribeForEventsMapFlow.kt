/*
 * Maps an upstream SocketMessage flow to a flow of T, where clazz picks the target type and each
 * collect runs the upstream through SubscribeForEventsMapCollector.
 */
package com.fenlabex.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeForEventsMapFlow<T : Any>(
    private val flow: Flow<SocketMessage>,
    private val impl: SoftLabSocketSocketImpl,
    private val clazz: Class<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Any exception thrown while mapping propagates out of this collect call and ends the
        // collection.
        flow.collect(
            SubscribeForEventsMapCollector(
                collector = collector,
                clazz = clazz,
                impl = impl
            )
        )
    }
}
