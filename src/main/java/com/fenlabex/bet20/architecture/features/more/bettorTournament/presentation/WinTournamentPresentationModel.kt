package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

import android.text.SpannableString
import java.io.Serializable

/**
 * Holds the prize fund as styled text rather than a plain string.
 */
data class WinTournamentPresentationModel(
    val prizeFund: SpannableString
) : Serializable
