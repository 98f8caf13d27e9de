/*
 * Holds nullable clock readings; only matchTime and stoppageTime are typed as String, the rest are
 * Any.
 */
package com.fenlabex.network.model.response.coupon

data class ClockItem (
    val matchTime : String?,
    val stoppageTime : String?,
    val stoppageTimeAnnounced : Any?,
    val remainingTime : Any?,
    val remainingTimeInPeriod : Any?,
    val stopped : Any?
)
