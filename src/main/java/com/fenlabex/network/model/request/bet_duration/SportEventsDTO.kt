/*
 * Holds sport ids as one String, defaulting to "unknown" when none is given.
 */
package com.fenlabex.network.model.request.bet_duration

data class SportEventsDTO(
    val sportIds: String = "unknown"
)
