/*
 * Bet type choices, each paired with the lowercase title text it carries.
 */
package com.fenlabex.network.model.request.bet_duration

enum class BetDurationBetType(val title: String) {
    SINGLE("single"),
    MULTIBET("multibet")
}
