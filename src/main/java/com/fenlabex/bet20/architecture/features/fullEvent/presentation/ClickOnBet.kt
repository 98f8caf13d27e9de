/*
 * Four click states a bet cell carries in FullEventBet.stateClickOnBet.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

enum class ClickOnBet {
    CLICK_BET,
    SUSPEND,
    COOLING_OFF,
    NULL
}
