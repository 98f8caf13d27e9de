/*
 * Suspending LobbyViewModel extension that only delegates to its createUserData call.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

internal suspend fun LobbyViewModel.checkAuthForLobbyCreateUserData() {
    createUserData()
}
