/*
 * Models the More screen's states: a single loading marker, success states carrying active
 * tournament data or banner pager items, and an error with a message.
 */
package com.fenlabex.bet20.architecture.features.more.morePresentation.models

import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.model.ViewPagerPresentationModel
import com.fenlabex.network.model.response.bettorTournaments.ActiveTournamentsResponse

/**
 * Sealed, so a when over these states can be exhaustive without an else branch.
 */
sealed class MoreScreenPresentationState() {
    object Loading : MoreScreenPresentationState()
    data class ActiveTournamentSuccess(val activeTournamentData: ActiveTournamentsResponse) :
        MoreScreenPresentationState()

    data class BannerSuccess(val viewPagerPresentationModelList: List<ViewPagerPresentationModel>) :
        MoreScreenPresentationState()

    data class Error(val errorMessage: String) : MoreScreenPresentationState()
}
