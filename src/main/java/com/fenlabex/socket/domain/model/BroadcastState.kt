/*
 * Models broadcast changes as a closed set of states, each keyed by an event id and carrying a
 * link.
 */
package com.fenlabex.socket.domain.model

sealed class BroadcastState {
    abstract val eventId: Long
    abstract val link: String?

    data class BroadcastAdded(override val eventId: Long, override val link: String) : BroadcastState()
    data class BroadcastUpdated(override val eventId: Long, override val link: String) : BroadcastState()
    data class BroadcastEnabled(override val eventId: Long, override val link: String) : BroadcastState()
    /**
     * Only the disabled and removed states may leave the link null; the other three states require
     * one.
     */
    data class BroadcastDisabled(override val eventId: Long, override val link: String? = null) : BroadcastState()
    data class BroadcastRemoved(override val eventId: Long, override val link: String? = null) : BroadcastState()
}
