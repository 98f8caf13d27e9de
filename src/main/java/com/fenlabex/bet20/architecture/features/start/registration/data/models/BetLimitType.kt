/*
 * Lists six bet limit kinds, each paired with a camel-case title string.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

enum class BetLimitType(val title: String) {
    SINGLE_BET("singleBet"),
    WAGER_PER_PERIOD(title = "wagerPerPeriod"),
    DEPOSIT("deposit"),
    LOSS("loss"),
    SESSION("session"),
    BALANCE("balance")
}
