/*
 * Builds the ordered list of pager items for the more screen, with tournament pages first and then
 * the optional VIP sport and VIP casino widget pages. The main function appends what the two
 * private helpers return, and each helper gives back a widget object or null. Widgets appear only
 * for an authenticated user, with the feature flag on, a rate above zero, and promo blockers that
 * leave the widget open.
 */
package com.fenlabex.bet20.architecture.features.more.morePresentation.adapter

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.mapToPresentation
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.model.ViewPagerPresentationModel
import com.fenlabex.database.entities.PromoBlockers
import com.fenlabex.network.model.response.bettorTournaments.ActiveTournamentsResponse
import com.fenlabex.network.model.response.bettorTournaments.TournamentParticipationInfoResponse

fun mapToAdapter(
    promoBlockers: PromoBlockers,
    tournamentData: ActiveTournamentsResponse?,
    participationInfoList: List<TournamentParticipationInfoResponse>?,
    resourceProvider: ResourceProvider,
    isAuth: Boolean,
    casinoRate: Double,
    sportRate: Double,
    vipSportWidgetFeatureEnabled: Boolean,
    vipCasinoWidgetFeatureEnabled: Boolean
): List<ViewPagerPresentationModel> {
    // A null result from mapToPresentation becomes an empty list, so the widgets can still be
    // added when there is no tournament data; the explicit type parameter widens the element type
    // so the widget objects fit in the list.
    val tournamentsList =
        mapToPresentation(tournamentData, participationInfoList, resourceProvider, isAuth)
            .orEmpty()
            .toMutableList<ViewPagerPresentationModel>()

    // This gate fails only when both VIP and promotions are blocked; for example, isBlockedVip
    // true with isBlockedPromotions false still passes.
    if (!promoBlockers.isBlockedVip || !promoBlockers.isBlockedPromotions) {
        if (isAuth) {
            if (vipSportWidgetFeatureEnabled)
                addVipSportWidget(promoBlockers, sportRate)?.let { tournamentsList += it }
            // The casino widget is also skipped when casino is blocked, and it is always placed
            // after the sport widget.
            if (vipCasinoWidgetFeatureEnabled && !promoBlockers.isBlockedCasino)
                addVipCasinoWidget(promoBlockers, casinoRate)?.let { tournamentsList += it }
        }
    }

    return tournamentsList
}

private fun addVipCasinoWidget(promoBlockers: PromoBlockers, casinoRate: Double): ViewPagerPresentationModel? {
    // The rate must be strictly positive, so a casinoRate of 0.0 gives null and no page.
    return if (casinoRate > 0.0 && (!promoBlockers.isBlockedCasino || !promoBlockers.isBlockedPromotions))
        ViewPagerPresentationModel.VipCasinoWidget
    else
        null
}

private fun addVipSportWidget(promoBlockers: PromoBlockers, sportRate: Double): ViewPagerPresentationModel? {
    return if (sportRate > 0.0 && (!promoBlockers.isBlockedVip || !promoBlockers.isBlockedPromotions))
        ViewPagerPresentationModel.VipSportWidget
    else
        null
}
