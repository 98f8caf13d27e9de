/*
 * No-argument callback that sets NavToDeposit on the lobby's navigation LiveData; assigning
 * LiveData.value requires the main thread.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

internal class CreateAuthorizedDataNavToDepositSecond(private val model: LobbyViewModel) : () -> Unit {
    override fun invoke() = navToDeposit()

    private fun navToDeposit() {
        model.navigationLiveData.value = LobbyViewModel.Navigation.NavToDeposit
    }
}
