/*
 * Builds the More-screen banner list from an already fetched active-tournaments response plus more
 * data gathered here. It fetches participation info from the repository and reads promo blockers,
 * the login state and the user's casino and sport com-point rates. It then passes all of these,
 * with the two VIP widget feature flags, to mapToAdapter. The result is always wrapped in
 * BannerSuccess, so a failed participation request does not fail the whole call.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesControl
import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorsTournamentRepository
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.mapToAdapter
import com.fenlabex.bet20.architecture.features.more.morePresentation.models.MoreScreenPresentationState
import com.fenlabex.core.extensions.orZero
import com.fenlabex.domain.promoBlockers.PromoBlockersManager
import com.fenlabex.network.model.response.bettorTournaments.ActiveTournamentsResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManager
import kotlinx.coroutines.flow.firstOrNull

class GetBettorTournamentsWithVipWidgetUseCaseImpl(
    private val bettorsTournamentRepository: BettorsTournamentRepository,
    private val resourceProvider: ResourceProvider,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val promoBlockersManager: PromoBlockersManager,
    private val userComPointsDataManager: UserComPointsDataManager,
) : GetBettorTournamentsWithVipWidgetUseCase {

    override suspend fun execute(
        input: ActiveTournamentsResponse,
    ): MoreScreenPresentationState {
        val response = input

        // A failed participation request becomes null rather than an error state, so tournament
        // banners are still mapped, just without participation data.
        val participationInfo = when (val result =
            bettorsTournamentRepository.getTournamentsParticipationInfo()) {
            is ApiResult.Success -> {
                result.value
            }

            is ApiResult.Error -> {
                null
            }
        }

        val promoBlockers = promoBlockersManager.getPromoBlockers()
        val isAuthenticated = userAlreadyLoggedInManager.isAuth()

        // Guests get 0.0 without reading the flow. For a signed-in user, the first value emitted
        // by the points flow is read, and a null value or a null rate goes through orZero.
        val userComRateCasino: Double = if (userAlreadyLoggedInManager.isAuth()) {
            userComPointsDataManager
                .userComPointsDataFlow
                .firstOrNull()?.userComPointsRate?.comPointCasinoRate.orZero()
        } else {
            0.0
        }

        // Follows the same rule as the casino rate, using its own firstOrNull read of the flow.
        val userComRateSport: Double = if (userAlreadyLoggedInManager.isAuth()) {
            userComPointsDataManager
                .userComPointsDataFlow
                .firstOrNull()?.userComPointsRate?.comPointSportRate.orZero()
        } else {
            0.0
        }

        // The feature flags are read on each execution, so changing them affects the next list
        // that is built.
        val adapterList = promoBlockers
            .let { mapToAdapter(it,
                tournamentData = response,
                participationInfoList = participationInfo,
                resourceProvider = resourceProvider,
                isAuth = isAuthenticated,
                casinoRate = userComRateCasino,
                sportRate = userComRateSport,
                vipSportWidgetFeatureEnabled = FeaturesControl.vipSportWidgetFeatureEnabled,
                vipCasinoWidgetFeatureEnabled = FeaturesControl.vipCasinoWidgetFeatureEnabled
            ) }

        return MoreScreenPresentationState.BannerSuccess(
            viewPagerPresentationModelList = adapterList,
        )
    }
}
