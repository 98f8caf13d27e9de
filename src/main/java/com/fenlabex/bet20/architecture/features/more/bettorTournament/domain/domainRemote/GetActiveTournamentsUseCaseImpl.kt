/*
 * Loads active tournaments from the repository and turns the ApiResult into a More-screen state,
 * so callers get a state value instead of a network result.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorsTournamentRepository
import com.fenlabex.bet20.architecture.features.more.morePresentation.models.MoreScreenPresentationState
import com.fenlabex.network.retrofit.ApiResult

class GetActiveTournamentsUseCaseImpl(
    private val bettorsTournamentRepository: BettorsTournamentRepository,
) : GetActiveTournamentsUseCase {

    override suspend fun execute(
        input: Unit,
    ): MoreScreenPresentationState =
        when (val result = bettorsTournamentRepository.getActiveTournaments()) {
            is ApiResult.Success -> MoreScreenPresentationState.ActiveTournamentSuccess(result.value)
            is ApiResult.Error -> MoreScreenPresentationState.Error(result.message)
        }
}
