/*
 * Lobby view model extension that delegates to loadLineCount and passes a null result through
 * unchanged.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports

internal suspend fun LobbyViewModel.fetchLineCount(): NumberOfSports? {
    return loadLineCount()
}
