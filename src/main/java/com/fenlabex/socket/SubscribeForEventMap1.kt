/*
 * Flow that turns each upstream message into a response object by giving its payload and clazz to
 * socketImpl.mapToResponseModel. Results are typed Any?, so callers must cast them.
 */
package com.fenlabex.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeForEventMap1(
    private val upstream: Flow<SocketMessage>,
    private val socketImpl: SoftLabSocketSocketImpl,
    private val clazz: Class<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SubscribeForEventMap1Collector(collector, socketImpl, clazz))
    }
}
