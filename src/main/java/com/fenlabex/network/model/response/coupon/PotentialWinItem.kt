/*
 * Holds the possible winnings for single and multi bets, each nullable, plus an untyped system
 * list.
 */
package com.fenlabex.network.model.response.coupon

data class PotentialWinItem(
    val single: Float?,
    val multi: Float?,
    val system: List<Any>?
)
