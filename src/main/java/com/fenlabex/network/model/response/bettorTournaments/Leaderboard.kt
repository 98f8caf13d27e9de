/*
 * Describes one leaderboard, tied to a Tournament through tournamentId; maximumBetAmount alone
 * among the bet limits may be null, and prizeFund is an Int here but a Float in Tournament.
 */
package com.fenlabex.network.model.response.bettorTournaments

data class Leaderboard(
    val id: Int,
    val tournamentId: Int,
    val title: String,
    val colorScheme: Int,
    val minimumBetCoefficient: Float,
    val minimumBetAmount: Float,
    val maximumBetAmount: Float?,
    val prizeFund: Int,
    val currency: String,
    val userCount: Int,
    val totalUserCount: Int
)
