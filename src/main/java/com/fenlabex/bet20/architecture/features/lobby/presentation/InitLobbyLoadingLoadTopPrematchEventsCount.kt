/*
 * Suspending LobbyViewModel extension that only delegates to loadTopPrematchEventsCount.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

internal suspend fun LobbyViewModel.initLobbyLoadingLoadTopPrematchEventsCount() {
    loadTopPrematchEventsCount()
}
