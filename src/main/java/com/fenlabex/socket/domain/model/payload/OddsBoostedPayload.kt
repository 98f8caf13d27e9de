/*
 * Wraps a list of BoostedOddsData entries into one immutable payload value.
 */
package com.fenlabex.socket.domain.model.payload

import com.fenlabex.network.model.response.full_event.BoostedOddsData

data class OddsBoostedPayload(
    val all: List<BoostedOddsData>
)
