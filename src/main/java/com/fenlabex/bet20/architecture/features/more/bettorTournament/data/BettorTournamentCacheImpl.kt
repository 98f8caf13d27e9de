/*
 * Keeps tournaments in an in-memory mutable list. A full refresh replaces the list's contents, a
 * single update swaps an existing entry in place, and a lookup scans the list by id.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.data

import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel

class BettorTournamentCacheImpl : BettorTournamentCache {

    private val tournamentsList: MutableList<TournamentPresentationModel> = mutableListOf()

    override suspend fun getTournamentsCacheById(
        id: Int
    ): TournamentPresentationModel? {
        // Returns the first match, so when ids are duplicated the earliest entry wins.
        tournamentsList.forEach {
            if (it.id == id) return it
        }
        return null
    }

    override suspend fun updateTournamentCacheItem(
        tournament: TournamentPresentationModel
    ) {
        val index = tournamentsList.indexOfFirst {
            it.id == tournament.id
        }
        // Ids that are not cached are ignored. Removing and then inserting at the same index keeps
        // the rest of the list in order.
        if (index != -1) {
            tournamentsList.removeAt(index)
            tournamentsList.add(index, tournament)
        }
    }

    override suspend fun updateTournamentsCache(
        list: List<TournamentPresentationModel>
    ) {
        // Clearing first means that an empty list empties the cache.
        tournamentsList.clear()
        tournamentsList.addAll(list)
    }
}
