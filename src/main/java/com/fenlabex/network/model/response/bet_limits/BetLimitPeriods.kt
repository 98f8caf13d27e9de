/*
 * Groups BetLimitItem lists under string keys, one list per key.
 */
package com.fenlabex.network.model.response.bet_limits

data class BetLimitPeriods(
    val items: HashMap<String, List<BetLimitItem>>
)
