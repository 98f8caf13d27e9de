/*
 * Holds six Boolean flags, one for each named limit kind.
 */
package com.fenlabex.network.model.response.bet_limits

data class BetLimits(
    val deposit: Boolean,
    val loss: Boolean,
    val session: Boolean,
    val balance: Boolean,
    val singleBet: Boolean,
    val wagerPerPeriod: Boolean,
)
