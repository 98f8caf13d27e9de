/*
 * Describes the My Bets screen in one contract: the State it renders, the user Events it receives
 * and the one-off Effects it emits. Events and Effects extend the core_ui ViewEvent and
 * ViewSideEffect types, and State extends ViewState. Listener repeats the Event set as callbacks.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.paging.PagingData
import com.fenlabex.bet20.architecture.features.my_bets.data.models.CashoutResult
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.bet20.model.bet.BetStatus
import com.fenlabex.bet20.model.events.Relations
import com.fenlabex.core_ui.presentation.ViewEvent
import com.fenlabex.core_ui.presentation.ViewSideEffect
import com.fenlabex.core_ui.presentation.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class MyBetsContract {

    /**
     * filterBetStatus stores the Int value of a BetStatus and starts at ALL. myBets starts as an
     * empty flow, so no bets page in until a new flow is set.
     */
    data class State(
        val isRefreshing: Boolean = false,
        val balance: String = "",
        val filterBetStatus: Int = BetStatus.ALL.value,
        val myBets: Flow<PagingData<MyBetViewState>> = emptyFlow(),
        val cashOutFeatureEnabled: Boolean = true,
        val betShareFutureEnabled: Boolean = true,
    ) : ViewState


    /**
     * Each Event has a matching Listener method with the same parameters.
     */
    sealed interface Event : ViewEvent {
        object Refresh : Event
        object DepositClicked : Event
        object FilterClicked : Event
        /**
         * betStatus uses the same Int encoding as State.filterBetStatus.
         */
        data class OnFilterSelected(val betStatus: Int) : Event
        data class OnCashOutSwiped(val bet: MyBetViewState) : Event
        data class OnBetClicked(val bet: MyBetViewState, val position: Int) : Event
        data class OnBetShareClicked(val bet: MyBetViewState) : Event
    }


    sealed interface Effect : ViewSideEffect {

        object NavigateToDeposit : Effect
        data class ShowFilterDialog(val currentBetStatus: Int) : Effect
        data class ShowCashOutResult(val cashOutResult: CashoutResult) : Effect
        data class NavigateToMultiBetDetail(val multiBetsData: MultiBetContract.MultiBetsData) : Effect
        data class NavigateToStatistic(val vendorId: String, val lang: String) : Effect
        /**
         * The network Event type is fully qualified because a plain Event here resolves to the
         * nested sealed interface.
         */
        data class NavigateToFullEvent(
            val event: com.fenlabex.network.model.response.events.Event,
            val relations: Relations
        ) : Effect
        data class NavigateToFullLeague(val outrightId: Long) : Effect
        data class ShowBetShareDialog(val betId: Long, val isSingleBet: Boolean) : Effect

    }

    interface Listener {
        fun onDepositClicked()
        fun onFilterClicked()
        fun onFilterSelected(betStatus: Int)
        fun onBetClicked(bet: MyBetViewState, position: Int)
        fun onCashOutSwiped(bet: MyBetViewState)
        fun onRefresh()
        fun onBetShareClicked(bet: MyBetViewState)
    }

}
