/*
 * Label set for a bet-duration report; device defaults to "Android application" unless another
 * value is supplied.
 */
package com.fenlabex.network.model.request.bet_duration

data class BetDurationLabels(
    val result: String,
    val country: String,
    val sport: String,
    val betType: String,
    val device: String = "Android application"
)
