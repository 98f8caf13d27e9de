/*
 * Hides the join button for one tournament by writing a copy with isNeedJoinBtn set to false back
 * into the shared cache.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorTournamentCache
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel

class BettorTournamentsUpdateCacheIsNeedJoinBtnImpl(
    private val bettorTournamentCache: BettorTournamentCache
) : BettorTournamentsUpdateCacheIsNeedJoinBtn {

    override suspend fun execute(input: TournamentPresentationModel) {
        // The copy leaves the caller's model unchanged. With BettorTournamentCacheImpl, an id that
        // is not already cached is ignored.
        val itemChanged = input.copy(
            isNeedJoinBtn = false
        )
        bettorTournamentCache.updateTournamentCacheItem(itemChanged)

    }
}
