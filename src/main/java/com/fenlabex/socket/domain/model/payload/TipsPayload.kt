/*
 * Holds the tips list sent for one event, with an optional language code.
 */
package com.fenlabex.socket.domain.model.payload

import com.fenlabex.network.model.response.full_event.TipDetail

data class TipsPayload(
    val eventId: Long,
    val lang: String?,
    val tips: List<TipDetail>,
)
