/*
 * Sends a participation request to the bettor tournament repository and reduces its ApiResult to
 * the two-state ChangeParticipationState. Any response body or error details are dropped, so
 * callers cannot tell one failure cause from another.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.domain

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorsTournamentRepository
import com.fenlabex.network.model.request.bettorTournament.TournamentParticipationInfoRequest
import com.fenlabex.network.retrofit.ApiResult

class ChangeParticipationUseCaseImpl(
    private val bettorTournamentRepository: BettorsTournamentRepository,
) : ChangeParticipationUseCase {

    override suspend fun execute(input: TournamentParticipationInfoRequest): ChangeParticipationState {
        // This when is an expression, so it must cover every ApiResult subtype; adding a subtype
        // would stop this compiling.
        return when(bettorTournamentRepository.changeTournamentsParticipationInfo(input)) {
            is ApiResult.Error -> ChangeParticipationState.Error
            is ApiResult.Success -> ChangeParticipationState.Success
        }
    }

}
