/*
 * Immutable match result holding status id, both teams' scores, per-period data and an optional
 * clock, defaulting to zeros and empty values.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

import com.fenlabex.network.model.response.events.Clock
import com.fenlabex.network.model.response.events.Period

data class FullEventResult(
    val matchStatusId: Long = 0,
    val team1Score: Int = 0,
    val team2Score: Int = 0,
    val periods: List<Period> = emptyList(),
    val clock: Clock? = null
)
