/*
 * Holds one tournament's fields; start and end times stay unparsed strings, and finishedAt is the
 * only nullable one.
 */
package com.fenlabex.network.model.response.bettorTournaments

data class Tournament(
    val id: Int,
    val title: String,
    val prizeFund: Float,
    val prizeFundCurrency: String,
    val startDateTime: String,
    val endDateTime: String,
    val participationConfirmationType: Int,
    val finishedAt: String?
)
