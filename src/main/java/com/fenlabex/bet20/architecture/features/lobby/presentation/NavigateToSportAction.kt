/*
 * Zero-argument action that sets the sport destination on the navigation LiveData directly, so it
 * must run on the main thread.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

class NavigateToSportAction(
    private val viewModel: LobbyViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigationLiveData.value = LobbyViewModel.Navigation.NavToSport
    }
}
