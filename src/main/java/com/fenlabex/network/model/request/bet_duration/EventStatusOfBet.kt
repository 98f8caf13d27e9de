/*
 * Enum of two bet event states, each holding a lowercase title string.
 */
package com.fenlabex.network.model.request.bet_duration

enum class EventStatusOfBet(val title: String) {
    LIVE("live"),
    PREMATCH("prematch"),
}
