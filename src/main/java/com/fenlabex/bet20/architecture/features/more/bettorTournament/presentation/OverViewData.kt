/*
 * Bundles a tournament's status, id, title and remaining days, kept as preformatted text, into one
 * Serializable value.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

import java.io.Serializable

data class OverViewData (
    val status: StatusOfTournament,
    val tournamentId: Int,
    val daysLeft: String,
    val title: String,
): Serializable
