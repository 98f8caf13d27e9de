/*
 * Mirrors SubscribeForEventMap1: each message's payload, or an empty string when missing, is
 * mapped through socketImpl.mapToResponseModel for clazz and emitted as Any?.
 */
package com.fenlabex.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeForEventMap2(
    private val upstream: Flow<SocketMessage>,
    private val socketImpl: SoftLabSocketSocketImpl,
    private val clazz: Class<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SubscribeForEventMap2Collector(collector, socketImpl, clazz))
    }
}
