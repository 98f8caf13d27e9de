/*
 * Pairs a tournamentId with a single Int value and nothing else.
 */
package com.fenlabex.network.model.response.bettorTournaments

data class TournamentParticipationInfoResponse(
    val tournamentId: Int,
    val value: Int,
)
