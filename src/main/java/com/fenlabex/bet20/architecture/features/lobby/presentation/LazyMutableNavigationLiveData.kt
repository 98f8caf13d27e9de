/*
 * Produces a new MutableLiveData for LobbyViewModel.Navigation, with no initial value, each time
 * it is invoked.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import androidx.lifecycle.MutableLiveData

object LazyMutableNavigationLiveData : Function0<MutableLiveData<LobbyViewModel.Navigation>> {

    override fun invoke(): MutableLiveData<LobbyViewModel.Navigation> =
        MutableLiveData<LobbyViewModel.Navigation>()
}
