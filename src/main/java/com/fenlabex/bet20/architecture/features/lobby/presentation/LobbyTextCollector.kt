/*
 * Writes each emitted timer string into the timerText field of the lobby state and leaves all
 * other fields unchanged.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LobbyTextCollector(
    private val viewModel: LobbyViewModel
) : FlowCollector<String> {

    /**
     * update reapplies the lambda if another writer changes the state at the same time, so
     * concurrent field edits are kept.
     */
    override suspend fun emit(value: String) = viewModel.lobbyDataFlow.update { lobbyData ->
        lobbyData.copy(timerText = value)
    }
}
