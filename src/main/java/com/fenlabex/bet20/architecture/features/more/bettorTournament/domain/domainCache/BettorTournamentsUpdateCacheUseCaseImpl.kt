/*
 * Replaces the cached tournament list with the given list by delegating directly to the shared
 * cache.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorTournamentCache
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel

class BettorTournamentsUpdateCacheUseCaseImpl(
    private val bettorTournamentCache: BettorTournamentCache
) : BettorTournamentsUpdateCacheUseCase {

    override suspend fun execute(input: List<TournamentPresentationModel>) {
        // With BettorTournamentCacheImpl, an empty input clears the cache, because it clears
        // before adding.
        bettorTournamentCache.updateTournamentsCache(input)
    }
}
