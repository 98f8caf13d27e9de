/*
 * Maps each non-null top league domain model to a presentation model and stores it in the event
 * list section of the lobby state.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.features.preMatch.domain.data.TopLeagueDomainModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.TopLeaguePresentationModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TopLeagueCollector(
    private val viewModel: LobbyViewModel
) : FlowCollector<TopLeagueDomainModel?> {

    override suspend fun emit(model: TopLeagueDomainModel?) {
        model ?: return
        // Only the list and the screen state are carried over, so any other domain fields do not
        // reach the presentation model.
        val topLeague = TopLeaguePresentationModel(
            topLeagueList = model.topLeagueList,
            screenState = model.screenState
        )
        // Copies the nested evenListData as well, so that leagueSport is the only thing replaced
        // and its sibling fields stay intact.
        viewModel.lobbyDataFlow.update { lobbyData ->
            lobbyData.copy(
                evenListData = lobbyData.evenListData.copy(
                    leagueSport = topLeague
                )
            )
        }
    }
}
