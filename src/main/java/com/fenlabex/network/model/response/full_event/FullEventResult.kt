/*
 * Holds one event's status id, both team scores, periods and clock; every parameter has a default,
 * so Kotlin emits a no-argument constructor for Gson.
 */
package com.fenlabex.network.model.response.full_event

import com.fenlabex.network.model.response.events.Clock
import com.fenlabex.network.model.response.events.Period

data class FullEventResult(
    // Game status ID
    val matchStatusId: Long = 0,
    val team1Score: Int = 0,
    val team2Score: Int = 0,

    val periods: List<Period> = emptyList(),

    // Match time
    val clock: Clock? = null
)
