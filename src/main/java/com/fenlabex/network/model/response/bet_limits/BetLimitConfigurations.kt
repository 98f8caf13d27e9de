/*
 * Maps limit key strings to Boolean flags in a HashMap.
 */
package com.fenlabex.network.model.response.bet_limits

data class BetLimitConfigurations(
    val limits: HashMap<String, Boolean>,
)
