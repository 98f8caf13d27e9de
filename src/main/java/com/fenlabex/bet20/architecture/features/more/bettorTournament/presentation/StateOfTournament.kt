/*
 * Names the three phases a tournament can be in; visible only within this module.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

internal enum class StateOfTournament {
    STARTS,
    FINISHED,
    NOT_STARTED
}
