/*
 * Non-suspending LobbyViewModel extension that only delegates to loadBaseInformation.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

internal fun LobbyViewModel.initLobbyLoadingLoadBaseInformation() {
    loadBaseInformation()
}
