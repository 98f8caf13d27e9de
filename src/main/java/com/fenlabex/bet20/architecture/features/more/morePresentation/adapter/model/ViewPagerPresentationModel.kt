/*
 * Sealed set of page kinds for the more-screen pager. There is one tournament page type that
 * carries overview data and three optional models, plus two singleton VIP widget pages with no
 * payload. Being sealed lets the adapter pick a fragment without a fallback branch.
 */
package com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.model

import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.InLeadBoardPresentationModel
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.OverViewData
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.WinTournamentPresentationModel
import java.io.Serializable

sealed class ViewPagerPresentationModel {
    /**
     * Which nullable model gets used depends on overViewData.status in the adapter; this class is
     * Serializable, while the widget objects are not.
     */
    data class BettersTournamentsPresentationModel(
        val overViewData: OverViewData,
        val tournament: TournamentPresentationModel?,
        val inLeadBoardPresentationModel: List<InLeadBoardPresentationModel>?,
        val winModel: WinTournamentPresentationModel?
    ) : ViewPagerPresentationModel(), Serializable

    object VipSportWidget : ViewPagerPresentationModel()

    object VipCasinoWidget : ViewPagerPresentationModel()
}
