/*
 * Declares a suspendable store of tournament presentation models that can be read by id, updated
 * one at a time or replaced in full.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.data

import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel

interface BettorTournamentCache {

    /**
     * The nullable result lets callers handle an id that is not cached.
     */
    suspend fun getTournamentsCacheById(id: Int): TournamentPresentationModel?
    suspend fun updateTournamentCacheItem(tournament: TournamentPresentationModel)
    suspend fun updateTournamentsCache(list: List<TournamentPresentationModel>)
}
