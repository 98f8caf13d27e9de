/*
 * Zero-argument action that posts the Latrobet destination to the lobby navigation LiveData and
 * can be called from any thread.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

class NavigateToLatrobetAction(
    private val viewModel: LobbyViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigationLiveData.postValue(LobbyViewModel.Navigation.NavToLatrobet)
    }
}
