/*
 * Zero-argument action that posts the casino destination to the lobby navigation LiveData and can
 * be called from any thread.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

class NavigateToCasinoAction(
    private val viewModel: LobbyViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigationLiveData.postValue(LobbyViewModel.Navigation.NavToCasino)
    }
}
