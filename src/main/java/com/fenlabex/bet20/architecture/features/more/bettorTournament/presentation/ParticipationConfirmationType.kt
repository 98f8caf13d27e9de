/*
 * Pairs automatic and manual participation confirmation with the integer codes 0 and 1.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

internal enum class ParticipationConfirmationType(val value : Int) {
    AUTO(0),
    MANUAL(1)
}
