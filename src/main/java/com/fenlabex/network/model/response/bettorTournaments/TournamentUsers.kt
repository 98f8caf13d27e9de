/*
 * Records one user's place and points on a leaderboard, identified by both tournamentId and
 * leaderboardId together.
 */
package com.fenlabex.network.model.response.bettorTournaments

data class TournamentUsers(
    val tournamentId: Int,
    val leaderboardId: Int,
    val nickname: String,
    val place: Int,
    val points: Float,
    val possibleWinning: Float,
    val currency: String,
    val alpha3: String
)
