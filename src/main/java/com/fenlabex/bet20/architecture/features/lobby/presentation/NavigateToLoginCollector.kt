/*
 * Turns a non-null login request from a flow into a login navigation event and clears the request
 * at its source.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import kotlinx.coroutines.flow.FlowCollector

class NavigateToLoginCollector(
    private val viewModel: LobbyViewModel
) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        value ?: return
        // Resets the use case's request to null before navigating, so the same request is consumed
        // only once.
        viewModel.eventListUseCase.navigateToLoginFlow.value = null
        viewModel.navigationLiveData.postValue(LobbyViewModel.Navigation.NavToLogin)
    }
}
