/*
 * Backs the My Bets screen by turning MyBetsContract events into state updates and one-shot
 * effects. On construction it reads the bet-sharing configuration on the IO dispatcher, builds the
 * paged bets flow and starts two collectors on viewModelScope, one for balance and one for odds
 * format. The bets list lives in state as a Flow<PagingData>: refresh and filter changes replace
 * it through loadMyBets, while an odds-format change wraps the current flow in a mapping. Cash-out
 * runs on IO and writes its outcome into flows held by the MyBetViewState item itself, then emits
 * a result effect.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.coupon.domain.EventType
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesControl
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.my_bets.data.models.CashoutResult
import com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets.MyBetsUseCase
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.mapMyBetViewStateToMultiBetData
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout.CashoutData
import com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout.SubmitCashoutUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.utils.oddsToString
import com.fenlabex.core_ui.presentation.BaseViewModel
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.network.model.response.CurrentAmountData
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.socket.domain.model.payload.CashOutPayload
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal class MyBetsComposeViewModel(
    private val myBetsUseCase: MyBetsUseCase,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val submitCashOutUseCase: SubmitCashoutUseCase,
    private val userConfigurationManager: UserConfigurationManager,
    internal val appLanguageManager: AppLanguageManager,
    private val dispatchers: AppDispatchers,
    private val appPrefs: AppPrefs
) : BaseViewModel<MyBetsContract.Event, MyBetsContract.State, MyBetsContract.Effect>() {

    /**
     * Last odds format applied to the list, compared with each emitted preference so the list is
     * only rewrapped on a real change; since it starts as decimal, a stored decimal preference
     * causes no rewrap at start.
     */
    private var currencyFormatType: OddsFormatType = OddsFormatType.ODDS_FORMAT_DECIMAL

    init {
        // Runs as a coroutine on IO, so its setState can land after the state setup and data load
        // below.
        handleInit()
        
        // Initial State Setup
        setState { 
            copy(
                cashOutFeatureEnabled = FeaturesControl.cashoutsFeatureEnabled
            ) 
        }

        // Initial Data Load
        loadMyBets()

        // Observe Balance
        userBalanceAmountManager.balanceFlow.onEach { amount ->
            if (userAlreadyLoggedInManager.isAuth()) {
                // The balance is shown only for an authorised user; otherwise it is blanked so a
                // signed-out user sees no earlier value.
                setState { copy(balance = amount.balance) }
            } else {
                setState { copy(balance = "") }
            }
        }.launchIn(viewModelScope)

        // Observe Odds Format Changes
        appPrefs.oddsFormat.asFlow().onEach { oddsFormat ->
            if (currencyFormatType != oddsFormat) {
                currencyFormatType = oddsFormat
                // Regenerate myBets flow with new odds format
                setState { 
                    // Wraps whatever flow state holds at this moment; a flow set later by
                    // loadMyBets is not wrapped by this collector unless the format changes again.
                    copy(myBets = myBetsWithOddsFormatTypeChanged(oddsFormatType = oddsFormat))
                }
            }
        }.launchIn(viewModelScope)
    }

    override fun setInitialState(): MyBetsContract.State = MyBetsContract.State()

    private fun handleInit(): Job = io(dispatchers.io) {
        runCatching {
            // The !! turns a missing configuration into an exception, so onFailure handles both a
            // null configuration and a thrown error; sharing is on only when the user setting and
            // the feature flag are both true.
            userConfigurationManager.getUserConfiguration()!!.run {
                 isBetSharingEnabled && FeaturesControl.betShareFutureEnabled
            }
        }.onSuccess { enable ->
            setState { copy(betShareFutureEnabled = enable) }
        }.onFailure {
            // On failure the feature flag alone decides.
            setState { copy(betShareFutureEnabled = FeaturesControl.betShareFutureEnabled) }
            Timber.e(it)
        }
    }

    override fun handleEvents(event: MyBetsContract.Event) {
        when (event) {
            MyBetsContract.Event.Refresh -> refreshMyBets()
            MyBetsContract.Event.DepositClicked -> setEffect { MyBetsContract.Effect.NavigateToDeposit }
            // The current filter is passed so the dialog can show it as selected.
            MyBetsContract.Event.FilterClicked -> setEffect { MyBetsContract.Effect.ShowFilterDialog(currentBetStatus = viewState.value.filterBetStatus) }
            is MyBetsContract.Event.OnFilterSelected -> handleFilterSelected(event.betStatus)
            is MyBetsContract.Event.OnBetClicked -> handleBetClicked(event.bet)
            is MyBetsContract.Event.OnBetShareClicked -> handleBetShareClicked(event.bet)
            is MyBetsContract.Event.OnCashOutSwiped -> handleCashOut(event.bet)
        }
    }

    private fun refreshMyBets() {
        // loadMyBets clears isRefreshing on both success and failure.
        setState { copy(isRefreshing = true) }
        loadMyBets()
    }

    private fun handleBetClicked(bet: MyBetViewState) {
        // Type 0 is routed by its detail and type 1 opens the multi-bet detail; any other type
        // does nothing.
        when (bet.type) {
            0 -> {
                val event = bet.event
                val relations = bet.relations
                val vendorEventId = bet.detail?.vendorEventId

                // A null detail makes this comparison null != 0, which is true, so such a bet
                // enters this branch and, failing the inner check, emits nothing; the event and
                // statistic routes are reachable only when detail.eventType is 0.
                if (bet.detail?.eventType != 0) {
                    // Navigate to Full League
                    if (bet.detail != null) {
                        setEffect { MyBetsContract.Effect.NavigateToFullLeague(bet.detail.leagueId) }
                    }
                } else if (event != null && relations != null) {
                    // Navigate to Full Event
                    setEffect { MyBetsContract.Effect.NavigateToFullEvent(event, relations) }
                } else if (vendorEventId != null) {
                    // Navigate to Statistic
                    setEffect { MyBetsContract.Effect.NavigateToStatistic(vendorEventId, appLanguageManager.getCurrentAppLanguageSynchronously().lang) }
                }
            }
            1 -> {
                setEffect { MyBetsContract.Effect.NavigateToMultiBetDetail(mapMyBetViewStateToMultiBetData(bet)) }
            }
        }
    }

    private fun handleBetShareClicked(bet: MyBetViewState) {
        setEffect {
            MyBetsContract.Effect.ShowBetShareDialog(
                betId = bet.betId,
                isSingleBet = !bet.isMultibet()
            )
        }
    }

    private fun handleCashOut(bet: MyBetViewState) {
        io(dispatchers.io) {
            runCatching {
                // Show loading state immediately
                bet.apply { isCashOutLoadingFlow.value = true }

                submitCashOutUseCase.execute(
                    CashoutData(
                        betId = bet.betId,
                        eventId = bet.event?.id ?: -1,
                        eventType = bet.event?.type ?: EventType.EVENT.id,
                        currentAmountData = CurrentAmountData(bet.cashout.amount ?: 0f)
                    )
                )
            }.onSuccess { swipeResult ->
                if (swipeResult is CashoutResult.Successful) {
                    // A successful cash-out zeroes the local cash-out amount and marks the bet
                    // cashed out, updating the row without reloading the list.
                    bet.localChangeCashOutFlow.value = CashOutPayload(betId = bet.betId, amount = 0f)
                    bet.statusFlow.value = MyBetStatus.MY_BET_CASHOUTED
                } else if (swipeResult is CashoutResult.AmountWasChange) {
                    bet.localChangeCashOutFlow.value = CashOutPayload(
                        betId = bet.betId,
                        amount = swipeResult.newAmount.toFloatOrNull()
                    )
                }

                // The result effect is emitted for every result type, including ones not handled
                // above, and the loading flag is cleared only afterwards.
                setEffect { MyBetsContract.Effect.ShowCashOutResult(swipeResult) }
                bet.apply { isCashOutLoadingFlow.value = false }
            }.onFailure {
                Timber.e(it)
                // Waits 200 ms with the loading flag still set, then reports a generic error with
                // an empty message.
                delay(200)
                setEffect { MyBetsContract.Effect.ShowCashOutResult(CashoutResult.Error("")) }
                bet.apply { isCashOutLoadingFlow.value = false }
            }
        }
    }

    private fun handleFilterSelected(betStatus: Int) {
        setState { 
            // loadMyBets reads the filter from viewState.value, so the filter is stored before the
            // call and relies on setState having updated the state by then.
            copy(
                filterBetStatus = betStatus
            ) 
        }
        loadMyBets()
    }

    // region Internal Helpers

    internal fun myBetsWithOddsFormatTypeChanged(oddsFormatType: OddsFormatType): Flow<PagingData<com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState>> {
        // Returns a new flow over the current one: only items with a myBetType get textCoefficient
        // recomputed from detail.value, and all other items pass through unchanged.
        return viewState.value.myBets
            .map { pagingData ->
                pagingData.map { myBet ->
                    if (myBet.myBetType != null) {
                        val type = myBet.myBetType
                        val detail = myBet.detail
                        val value = detail?.value
                        myBet.copy(
                            myBetType = type.copy(
                                textCoefficient = oddsToString(value, oddsFormatType)
                            )
                        )
                    } else myBet
                }
            }
    }

    // endregion

    // region Data Loading

    private fun loadMyBets() {
        runCatching {
            // cachedIn keeps loaded pages in viewModelScope across re-collection, and each call
            // builds a fresh cached flow that replaces the old one in state.
            myBetsUseCase.execute(MyBetsUseCase.LoadMyBetsArgs(viewState.value.filterBetStatus, false))
                .cachedIn(viewModelScope)
        }.onSuccess { flow ->
            setState { copy(isRefreshing = false, myBets = flow) }
        }.onFailure {
            // On failure the previous myBets flow stays in state and only the refresh indicator is
            // cleared.
            setState { copy(isRefreshing = false) }
            Timber.e(it)
        }
    }

    // endregion

    override fun onCleared() {
        // The use case is cleaned up before the base class finishes clearing.
        myBetsUseCase.onCleared()
        super.onCleared()
    }
}
