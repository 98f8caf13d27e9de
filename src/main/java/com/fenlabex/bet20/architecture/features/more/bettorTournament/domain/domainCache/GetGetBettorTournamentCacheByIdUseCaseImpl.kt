/*
 * Looks up one tournament by id in the shared cache and returns it, or null if none matches.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorTournamentCache

class GetGetBettorTournamentCacheByIdUseCaseImpl(
    private var bettorTournamentCache: BettorTournamentCache
) : GetBettorTournamentCacheByIdUseCase {

    /**
     * The return type is inferred as nullable from the cache call.
     */
    override suspend fun execute(input: Int) = bettorTournamentCache.getTournamentsCacheById(input)
}
