/*
 * Lists five public tournament statuses, including LOADING; OverViewData carries one as its
 * status.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

enum class StatusOfTournament {
    IN_GAME,
    IN_LEADERBOARDS,
    WIN,
    LOSE,
    LOADING,
}
