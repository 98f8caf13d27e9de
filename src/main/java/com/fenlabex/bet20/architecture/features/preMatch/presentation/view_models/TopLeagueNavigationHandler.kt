/*
 * Sends a top-league navigation command to the view model, where the screen observes
 * navigationLiveData and reacts.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel.Navigation

internal class TopLeagueNavigationHandler(
    private val viewModel: SportExListViewModel
) : (Navigation.NavToEventsFragmentFromTopLeague) -> Unit {
    override fun invoke(it: Navigation.NavToEventsFragmentFromTopLeague) {
        // The command is stored as given, and the LiveData value set runs on the main thread.
        viewModel.navigationLiveData.value = it
    }
}
