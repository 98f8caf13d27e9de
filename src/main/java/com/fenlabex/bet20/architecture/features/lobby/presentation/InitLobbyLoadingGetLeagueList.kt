/*
 * Suspending LobbyViewModel extension that only delegates to its getLeagueList call.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

internal suspend fun LobbyViewModel.initLobbyLoadingGetLeagueList() {
    getLeagueList()
}
