/*
 * Bundles tournaments, leaderboards and users as three separate flat lists, linked only through
 * their id fields rather than nesting.
 */
package com.fenlabex.network.model.response.bettorTournaments

data class ActiveTournamentsResponse(
    val tournaments: List<Tournament>,
    val leaderboards: List<Leaderboard>,
    val authorizedUsers: List<TournamentUsers>
)
