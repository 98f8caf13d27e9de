/*
 * Carries an optional list of top leagues, an optional click callback that receives a navigation
 * request from SportExListViewModel, and the screen state.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.data

import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeague
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel

/**
 * Only screenState has no default, so TopLeaguePresentationModel(screenState =
 * ScreenState.LOADING) is a valid model.
 */
data class TopLeaguePresentationModel(
    val topLeagueList: List<SportLeague>? = null,
    val topLeagueClick: ((SportExListViewModel.Navigation.NavToEventsFragmentFromTopLeague) -> Unit)? = null,
    val screenState: ScreenState
)
