/*
 * Carries a bettor's leaderboard standing as display-ready strings plus a color scheme,
 * serializable as one object.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

import java.io.Serializable

/**
 * The defaults describe a loading state: empty strings, the LOADING scheme, and a person not in
 * the leaderboard.
 */
data class InLeadBoardPresentationModel(
    val webViewUrl: String = "",
    val points: String = "",
    val notInLeadBoardText: String = "",
    val place: String = "",
    val allUsers: String = "",
    val gift: String = "",
    val colorSchemeTournaments: ColorSchemeTournaments = ColorSchemeTournaments.LOADING,
    val isPersonInLeaderboard:Boolean = false
) : Serializable
