/*
 * Four constants for a bet click; NULL is a plain enum value, not Kotlin null.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

enum class ClickOnBet {
    CLICK_BET, SUSPEND, COOLING_OFF, NULL
}
