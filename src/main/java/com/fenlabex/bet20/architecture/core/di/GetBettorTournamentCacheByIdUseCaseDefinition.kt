/*
 * Builds the use case that reads a tournament from the cache by id, over the cache held by the
 * bettors-tournaments cache scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorTournamentCache
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.GetBettorTournamentCacheByIdUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.GetGetBettorTournamentCacheByIdUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Like the cache updaters, this resolves the cache from the same named scope, so it reads what
 * they write there and fails if that scope is not open yet.
 */
val GetBettorTournamentCacheByIdUseCaseDefinition: Definition<GetBettorTournamentCacheByIdUseCase> = {
    GetGetBettorTournamentCacheByIdUseCaseImpl(
        getScope(ScopeNameConst.BETTORS_TOURNAMENTS_CACHE_SCOPE.scopeId).get<BettorTournamentCache>()
    )
}
