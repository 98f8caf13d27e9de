/*
 * Bet statuses, rejected or accepted, each holding its lowercase title text.
 */
package com.fenlabex.network.model.request.bet_duration

enum class BetDurationStatusOfBet(val title: String) {
    REJECTED("rejected"),
    ACCEPTED("accepted")
}
