/*
 * Suspending LobbyViewModel extension that only delegates to its getForecastActive call.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

internal suspend fun LobbyViewModel.checkAuthForLobbyForecastActive() {
    getForecastActive()
}
