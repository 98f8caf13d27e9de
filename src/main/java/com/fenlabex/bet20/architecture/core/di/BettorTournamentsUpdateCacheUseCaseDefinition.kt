/*
 * Builds the tournament cache update use case on top of the cache held by the bettors-tournaments
 * cache scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorTournamentCache
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.BettorTournamentsUpdateCacheUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.BettorTournamentsUpdateCacheUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Taking the cache from that one named scope, rather than from whichever scope asks for this use
 * case, means every cache use case built this way works against what that scope holds.
 */
val BettorTournamentsUpdateCacheUseCaseDefinition: Definition<BettorTournamentsUpdateCacheUseCase> = {
    BettorTournamentsUpdateCacheUseCaseImpl(
        getScope(ScopeNameConst.BETTORS_TOURNAMENTS_CACHE_SCOPE.scopeId).get<BettorTournamentCache>()
    )
}
