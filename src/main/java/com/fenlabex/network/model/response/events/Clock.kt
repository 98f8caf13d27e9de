/*
 * Groups match clock readings, all kept as strings that default to empty.
 */
package com.fenlabex.network.model.response.events

data class Clock(
    val matchTime: String = "",
    val stoppageTime: String = "",
    val stoppageTimeAnnounced: String = "",
    val remainingTime: String = "",
    val remainingTimeInPeriod: String = "",
    val stopped: String = ""
)
