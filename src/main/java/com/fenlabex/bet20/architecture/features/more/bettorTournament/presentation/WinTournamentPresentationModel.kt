package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

import android.text.SpannableString
import java.io.Serializable

/**
 * Holds the prize fund as styled text rather than a plain string. Styled text cannot be
 * serialized, so the prize is left out of the saved state the system keeps; a page restored from
 * it after the process was ended reads null and shows no prize until the tournaments load again.
 */
data class WinTournamentPresentationModel(
    @Transient val prizeFund: SpannableString?
) : Serializable
