/*
 * Carries a tournament id together with one boolean value for it.
 */
package com.fenlabex.network.model.request.bettorTournament

data class TournamentParticipationInfoRequest(
    val tournamentId: Int,
    val value: Boolean
)
