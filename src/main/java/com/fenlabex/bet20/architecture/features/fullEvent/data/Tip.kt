/*
 * Holds one tip record for an event, keeping its timestamps as unparsed raw strings.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

import com.fenlabex.network.model.response.full_event.TipDetail

data class Tip(
    val id: Long,
    val eventId: Long,
    val vendorFixtureId: Long,
    val createdAtRaw: String,
    val updatedAtRaw: String,
    val tips: List<TipDetail>
)
