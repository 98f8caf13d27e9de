/*
 * Runs the join request on the IO dispatcher and reports the resulting ChangeParticipationState
 * through participationLiveData. Only a successful join updates the tournament cache, storing a
 * copy whose isNeedJoinBtn is false, so pages built from the cache leave out the join button. A
 * failure leaves the cache as it was.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.BettorTournamentsUpdateCacheIsNeedJoinBtn
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.domain.ChangeParticipationState
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.domain.ChangeParticipationUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.model.request.bettorTournament.TournamentParticipationInfoRequest
import kotlinx.coroutines.launch

/**
 * Joins the user to a running tournament; once joined, the cached tournament no longer needs its
 * join button.
 */
class BettersTournamentStartsViewModel(
    private val changeParticipationUseCase: ChangeParticipationUseCase,
    private val bettorTournamentsUpdateCacheIsNeedJoinBtn: BettorTournamentsUpdateCacheIsNeedJoinBtn,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val dispatchers: AppDispatchers,
) : BaseArcViewModel(dispatchers) {

    /**
     * Created on first access. Values reach it through postValue because they are set from the IO
     * coroutine and not from the main thread.
     */
    val participationLiveData by lazy { MutableLiveData<ChangeParticipationState>() }

    fun isAuth(): Boolean = userAlreadyLoggedInManager.isAuth()

    fun joinTournament(tournament: TournamentPresentationModel) = coroutineScope.launch(dispatchers.io) {
        val state = changeParticipationUseCase.execute(TournamentParticipationInfoRequest(tournament.id, true))
        if (state is ChangeParticipationState.Success) {
            // The cache is updated before the state is posted, so it already agrees by the time
            // the fragment hides the button.
            bettorTournamentsUpdateCacheIsNeedJoinBtn.execute(tournament.copy(isNeedJoinBtn = false))
        }
        // Posted for every outcome, so the fragment can always end the button animation.
        participationLiveData.postValue(state)
    }
}
