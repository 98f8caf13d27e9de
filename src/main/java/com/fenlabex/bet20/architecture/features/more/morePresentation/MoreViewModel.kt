/*
 * Backs the More screen with LiveData for the withdrawal permission, balance,
 * available-for-withdrawal amount, promo blockers and a screen state that starts as Loading. The
 * init block starts the VIP widget loads, the active tournament request, three flow collectors and
 * the promo blocker fetch. The screen state can be written twice: getActiveTournaments posts the
 * use-case result, then getBettorTournamentsWithVipWidget, given an ActiveTournamentsResponse,
 * caches the tournaments it finds and posts the enriched state. Withdrawal check failures go
 * through a dedicated exception handler back into UserInfoUseCase.
 */
package com.fenlabex.bet20.architecture.features.more.morePresentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.home.domain.SportManager
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LatrobetManager
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.BettorTournamentsUpdateCacheUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote.GetActiveTournamentsUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote.GetBettorTournamentsWithVipWidgetUseCase
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.model.ViewPagerPresentationModel
import com.fenlabex.bet20.architecture.features.more.morePresentation.models.MoreScreenPresentationState
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote.LoadVipCasinoWidgetUseCase
import com.fenlabex.bet20.architecture.features.more.vipProgram.domain.domainRemote.LoadVipSportWidgetUseCase
import com.fenlabex.bet20.architecture.features.userInfo.data.model.WithdrawalErrorModel
import com.fenlabex.bet20.architecture.features.userInfo.domain.UserInfoUseCase
import com.fenlabex.bet20.architecture.features.userInfo.domain.WithdrawalState
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.database.entities.PromoBlockers
import com.fenlabex.domain.promoBlockers.PromoBlockersManager
import com.fenlabex.network.model.response.bettorTournaments.ActiveTournamentsResponse
import com.fenlabex.userinfo.domain.user.domain.userAvailableForWithdrawal.UserAvailableForWithdrawalAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoreViewModel(
    private val getActiveTournamentsUseCase: GetActiveTournamentsUseCase,
    private val userInfoUseCase: UserInfoUseCase,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userAvailableForWithdrawalAmountManager: UserAvailableForWithdrawalAmountManager,
    private val promoBlockersManager: PromoBlockersManager,
    private val getBettorTournamentsWithVipWidgetUseCase: GetBettorTournamentsWithVipWidgetUseCase,
    private val bettorTournamentsUpdateCacheUseCase: BettorTournamentsUpdateCacheUseCase,
    private val appDispatchers: AppDispatchers,
    private val loadVipSportWidgetUseCase: LoadVipSportWidgetUseCase,
    private val loadVipCasinoWidgetUseCase: LoadVipCasinoWidgetUseCase,
    private val sportManager: SportManager,
    private val latrobetManager: LatrobetManager,
) : BaseArcViewModel() {

    /**
     * Every LiveData here is written with postValue, because the writes come from coroutines that
     * may not run on the main thread.
     */
    val isWithdrawalAllowed by lazy { MutableLiveData<WithdrawalState>() }
    val balanceLiveData by lazy { MutableLiveData<String>() }
    val availableWithdrawalLiveData by lazy { MutableLiveData<String>() }
    val promoBlockersLiveData by lazy { MutableLiveData<PromoBlockers>() }
    val moreScreenPresentationState by lazy {
        // Observers see Loading until the first result from getActiveTournaments is posted.
        MutableLiveData<MoreScreenPresentationState>(MoreScreenPresentationState.Loading)
    }

    init {
        // Both loads run in one coroutine, so the casino widget load starts only after the sport
        // widget load returns.
        coroutineScope.launch {
            loadVipSportWidgetUseCase.execute(Unit)
            loadVipCasinoWidgetUseCase.execute(Unit)
        }
        getActiveTournaments()
        // Null states are skipped, so the LiveData keeps the last non-null WithdrawalState.
        userInfoUseCase.withdrawalState.onEach { withdrawalState ->
            withdrawalState?.let { isWithdrawalAllowed.postValue(it) }
        }.launchIn(coroutineScope)
        userBalanceAmountManager.balanceFlow.onEach {
            balanceLiveData.postValue(it.balance)
        }.launchIn(coroutineScope)
        userAvailableForWithdrawalAmountManager.availableForWithdrawalAmountFlow.onEach {
            availableWithdrawalLiveData.postValue(it.availableForWithdrawalAmount)
        }.launchIn(coroutineScope)
        getPromoBlockers()
    }

    // Reports false to the callback when the racing flag cannot be loaded
    fun isRacingEnabled(callback: (Boolean) -> Unit): Job = io(appDispatchers.io) {
        // runCatching catches any Throwable from the manager, and both branches switch to the main
        // dispatcher so the callback runs on the main thread.
        runCatching {
            latrobetManager.isRacingEnabled()
        }.onSuccess { racingEnabled ->
            withContext(appDispatchers.main) {
                callback(racingEnabled)
            }
        }.onFailure {
            withContext(appDispatchers.main) {
                callback(false)
            }
        }
    }


    /**
     * These are computed getters, so each read queries SportManager again rather than returning a
     * cached count.
     */
    val liveEventsCount: Int
        get() = sportManager.getLiveEventsCount()
    val preMatchEventsCount: Int
        get() = sportManager.getPreMatchEventsCount()

    private fun getPromoBlockers() {
        // This is a single fetch: later changes to the promo blockers are not pushed unless this
        // is called again.
        viewModelScope.launch {
            promoBlockersLiveData.postValue(promoBlockersManager.getPromoBlockers())
        }
    }

    fun getActiveTournaments() {
        coroutineScope.launch {
            val activeTournamentsResponse = getActiveTournamentsUseCase.execute(Unit)
            moreScreenPresentationState.postValue(activeTournamentsResponse)
        }
    }

    fun getBettorTournamentsWithVipWidget(activeTournamentsResponse: ActiveTournamentsResponse) {
        coroutineScope.launch {
            val moreScreenPresentationState =
                getBettorTournamentsWithVipWidgetUseCase.execute(activeTournamentsResponse)
            // Only a BannerSuccess yields tournaments. Its betters-tournament models are kept and
            // those with a null tournament are dropped. Example: three models, two of them
            // tournament models and one of those with a null tournament, give a one-item list. Any
            // other state gives an empty list, which is still passed to the cache update.
            val viewPagerTournamentsPresentationModels =
                if (moreScreenPresentationState is MoreScreenPresentationState.BannerSuccess) moreScreenPresentationState.viewPagerPresentationModelList.filterIsInstance<ViewPagerPresentationModel.BettersTournamentsPresentationModel>()
                    .mapNotNull { it.tournament } else listOf()
            bettorTournamentsUpdateCacheUseCase.execute(viewPagerTournamentsPresentationModels)
            // The qualifier is needed because the local val above shadows the property of the same
            // name.
            this@MoreViewModel.moreScreenPresentationState.postValue(
                moreScreenPresentationState
            )
            delay(200)
        }
    }

    /**
     * Converts the thrown error into a WithdrawalErrorModel through the base class's
     * getErrorResponse and hands it to UserInfoUseCase instead of letting it escape the scope.
     */
    private val withdrawalExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val errorModel = getErrorResponse(throwable, WithdrawalErrorModel::class)
        userInfoUseCase.collectResponseFromCanWithdrawal(errorModel)
    }

    fun isUserCanWithdrawal() {
        // The handler is added to the context of this root launch, the only place a
        // CoroutineExceptionHandler takes effect, so failures from isUserCanWithdrawal reach it.
        coroutineScope.launch(appDispatchers.io + withdrawalExceptionHandler) {
            userInfoUseCase.isUserCanWithdrawal()
        }
    }
}
