/*
 * Holds a failed join's status, code and message, each possibly absent.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.model

data class BettorTournamentJoinErrorModel(
    val status: String?,
    val code: Int?,
    val message: String?,
)
