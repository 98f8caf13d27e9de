/*
 * One limit period entry: two integer fields plus a text.
 */
package com.fenlabex.network.model.response.bet_limits

data class BetLimitItem(
    val period: Int,
    val periodType: Int,
    val text: String,
)
