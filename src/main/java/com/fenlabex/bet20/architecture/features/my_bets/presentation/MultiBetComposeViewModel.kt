/*
 * Drives a multi-bet details screen. Each MultiBetsData snapshot is turned into State flows: the
 * socket cash-out amount for that bet, and live scores for each online event. UI events become
 * navigation effects or a cash-out request. A cash-out sets a loading flag, calls the use case,
 * marks the bet as cashed out if the result is successful, emits the result as an effect and then
 * clears the flag. All socket collectors run in one private scope that is reset on every new
 * snapshot and cancelled when the ViewModel is cleared.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.my_bets.data.models.CashoutResult
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout.CashoutData
import com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout.SubmitCashoutUseCase
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetContract.Effect
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetContract.Event
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetContract.Event.BackClicked
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetContract.Event.BetClicked
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetContract.Event.CashOutSwiped
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetContract.MultiBetsData
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetContract.State
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core_ui.presentation.BaseViewModel
import com.fenlabex.network.model.response.CurrentAmountData
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

class MultiBetComposeViewModel(
    private val socketDataStore: SocketDataStore,
    private val userIdManager: UserIdManager,
    private val appLanguageManager: AppLanguageManager,
    private val dispatchers: AppDispatchers,
    private val submitCashOutUseCase: SubmitCashoutUseCase,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Parent job of every Eagerly started stateIn collector below; as a SupervisorJob, one failing
     * child does not cancel its siblings, and cancelChildren can empty it while leaving it usable.
     */
    private val coroutineScopeJob = SupervisorJob()
    /**
     * This scope is separate from the one used by the io helper, so its collectors only stop
     * through the explicit cancel calls in this class.
     */
    private val coroutineScope = CoroutineScope(coroutineScopeJob + Dispatchers.IO)

    fun receiveMultiBetsData(data: MultiBetsData) {
        // Stops the collectors from the previous snapshot before new ones start; without it,
        // repeated calls would keep old socket subscriptions alive. The job itself stays active,
        // so the new stateIn calls can launch under it.
        coroutineScopeJob.cancelChildren()
        val userId = userIdManager.getUserId()
        /** Get cash out updates for this bet only */
        val cashOutFlow = socketDataStore.subscribeForMyBetCashOut(userId)
            .filter { it.betId == data.betId }

        /** Create a collection of cached score flows to initially set the values from multiBetsData and update if a change occurs*/
        val scoresFlowsMap = HashMap<Long, StateFlow<TeamsScores?>>()
        // Only events that are present and ONLINE get a map entry, keyed by event id. If two
        // multiBets share an event id, the later flow replaces the earlier one in the map, but
        // both keep collecting.
        data.multiBets.forEach { multiBet ->
            multiBet.event?.let { event ->
                if (event.status == EventStatus.ONLINE) {
                    // The flow starts collecting at once and holds the snapshot's cached
                    // teamsScores until the first socket status arrives. Each status then becomes
                    // a pair of score strings, e.g. 2 and 1 become "2" and "1".
                    val eventScoreFlow = socketDataStore.subscribeForSportStatusChanged(
                        eventId = event.id,
                        eventType = event.type,
                    ).map { state ->
                        TeamsScores(
                            team1Score = state.status.team1Score.toString(),
                            team2Score = state.status.team2Score.toString(),
                        )
                    }.stateIn(
                        scope = coroutineScope,
                        started = SharingStarted.Eagerly,
                        initialValue = multiBet.teamsScores,
                    )
                    scoresFlowsMap[event.id] = eventScoreFlow
                }
            }
        }

        // Each call replaces the data, amount, status and score flows; the flows from an
        // earlier call are cancelled at the start of the call.
        setState {
            // multiBetsData becomes a cold flow that emits this one snapshot. The amount flow
            // starts at the snapshot's cashOutAmount and then follows every socket amount whose
            // betId matches.
            copy(
                multiBetsData = flow { emit(data) },
                cashOutAmountFlow = cashOutFlow.map { it.amount }.stateIn(
                    scope = coroutineScope,
                    started = SharingStarted.Eagerly,
                    initialValue = data.cashOutAmount,
                ),
                betStatus = data.betStatus,
                scoresFlows = scoresFlowsMap,
            )
        }
    }

    override fun setInitialState(): State = State()

    override fun onCleared() {
        // Cancels the whole job rather than only its children, so the scope cannot start new
        // collectors after the ViewModel is cleared.
        coroutineScopeJob.cancel()
        super.onCleared()
    }

    override fun handleEvents(event: Event) {
        when (event) {
            BackClicked -> setEffect { Effect.NavigateBack }
            is BetClicked -> {
                setEffect {
                    when {
                        // The checks run in order. With outrightId 5 and a non-null event, the
                        // result is NavigateToFullLeague(5). An event without relations falls
                        // through to the statistics screen, where a null vendor id is replaced by
                        // an empty string.
                        event.outrightId != null -> Effect.NavigateToFullLeague(event.outrightId)
                        event.event != null && event.relations != null -> {
                            Effect.NavigateToFullEvent(event.event)
                        }

                        else -> {
                            // The language is read at click time, so it reflects the app language
                            // current at that moment.
                            Effect.NavigateToStatistics(
                                vendorEventId = event.vendorEventId ?: "",
                                lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang,
                            )
                        }
                    }
                }
            }

            is CashOutSwiped -> {
                handleCashOut(event.multiBetsData)
            }
        }
    }

    private fun handleCashOut(multiBetsData: MultiBetsData) {
        io(dispatchers.io) {
            // Both the loading update and the use case call run inside runCatching, so an
            // exception from either goes to onFailure.
            runCatching {
                setState {
                    copy(
                        isCashOutLoading = true,
                    )
                }
                // A null cashOutAmount is submitted as 0F.
                submitCashOutUseCase.execute(
                    input = CashoutData(
                        betId = multiBetsData.betId,
                        eventId = multiBetsData.eventId,
                        eventType = multiBetsData.eventType,
                        currentAmountData = with(multiBetsData) { CurrentAmountData(cashOutAmount ?: 0F) },
                    ),
                )
            }.onSuccess { cashOutResult ->
                if (cashOutResult is CashoutResult.Successful) {
                    // Only a Successful result changes betStatus; any other result is still shown
                    // through the effect below.
                    setState {
                        copy(
                            betStatus = MyBetStatus.MY_BET_CASHOUTED,
                        )
                    }
                }
                // The result effect is sent before isCashOutLoading is reset. Both the success and
                // failure paths end by clearing the flag.
                setEffect {
                    Effect.ShowCashOutResult(cashOutResult)
                }
                setState {
                    copy(
                        isCashOutLoading = false,
                    )
                }
            }.onFailure {
                Timber.e(it)
                // The exception is logged, then the coroutine waits 200 ms before emitting an
                // Error result. The error message is a fixed string rather than the exception's
                // text.
                delay(200L)
                setEffect {
                    Effect.ShowCashOutResult(cashOutResult = CashoutResult.Error(""))
                }
                setState {
                    copy(
                        isCashOutLoading = false,
                    )
                }
            }
        }
    }
}
