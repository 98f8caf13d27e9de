/*
 * Builds the join-button cache updater around the tournament cache held by the bettors-tournaments
 * cache scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorTournamentCache
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.BettorTournamentsUpdateCacheIsNeedJoinBtn
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache.BettorTournamentsUpdateCacheIsNeedJoinBtnImpl
import org.koin.core.definition.Definition

/**
 * The cache is looked up in the named scope through getScope, not in the scope resolving this
 * definition, so that scope must already be open when Koin runs the lambda or the lookup throws.
 */
val BettorTournamentsUpdateCacheIsNeedJoinBtnDefinition: Definition<BettorTournamentsUpdateCacheIsNeedJoinBtn> = {
    BettorTournamentsUpdateCacheIsNeedJoinBtnImpl(
        getScope(ScopeNameConst.BETTORS_TOURNAMENTS_CACHE_SCOPE.scopeId).get<BettorTournamentCache>()
    )
}
