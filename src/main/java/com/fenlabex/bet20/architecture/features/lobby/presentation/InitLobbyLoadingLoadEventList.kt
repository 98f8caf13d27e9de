/*
 * Suspending LobbyViewModel extension that only delegates to its loadEventList call.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

internal suspend fun LobbyViewModel.initLobbyLoadingLoadEventList() {
    loadEventList()
}
