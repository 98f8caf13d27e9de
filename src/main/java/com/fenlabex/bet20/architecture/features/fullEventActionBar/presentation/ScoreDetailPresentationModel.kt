/*
 * Holds everything one score-detail bar needs to draw, as an immutable data class: texts, Android
 * drawable and colour resource ids, and visibility flags. A SportType value supplies the
 * tennis-total flag and the current-score backgrounds, and two lists of ScoreDetailDTO hold the
 * per-period entries.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.GeneralFields

data class ScoreDetailPresentationModel(
    val navigationImage: Int,
    val isNavigationImageVisible: Boolean,
    val tennisTotal: TeamsScore,
    val sportType: SportType,
    val hCurrentText: String,
    val currentScore: TeamsScore,
    val isCurrentPeriodLayoutVisible: Boolean,
    val totalScore: TeamsScore,
    val team1TotalScoreBackground: Int,
    val team2TotalScoreBackground: Int,
    val scoreDetailDTOMain: List<ScoreDetailDTO>,
    val scoreDetailDTOSub: List<ScoreDetailDTO>,
    val generalFields: GeneralFields
) {
    /**
     * Either team's score may be null, so consumers must handle a missing value for each side
     * separately.
     */
    data class TeamsScore(
        val team1: String?,
        val team2: String?
    )

    /**
     * Each constant fixes the tennis-total visibility and both current-score backgrounds; only
     * TENNIS_LIVE shows that layout, and each constant gives both teams the same drawable.
     */
    enum class SportType(
        val isTotalTennisLayoutVisible: Boolean,
        @DrawableRes val t1CurrentBackground: Int,
        @DrawableRes val t2CurrentBackground: Int
    ) {
        TENNIS_LIVE(
            isTotalTennisLayoutVisible = true,
            t1CurrentBackground = R.drawable.bg_score_roundedleft_curr_dark,
            t2CurrentBackground = R.drawable.bg_score_roundedleft_curr_dark
        ),
        OTHER(
            isTotalTennisLayoutVisible = false,
            t1CurrentBackground = R.drawable.bg_score_rounded_curr_dark,
            t2CurrentBackground = R.drawable.bg_score_rounded_curr_dark
        )
    }

    /**
     * One titled entry pairing both teams' text with its own drawable background and colour
     * resource ids, plus a digit count.
     */
    data class ScoreDetailDTO(
        val titleText: String,
        @DrawableRes val firstTeamBackground: Int,
        @DrawableRes val secondTeamBackground: Int,
        val firstTeamText: String,
        val secondTeamText: String,
        @ColorRes val firstTeamTextColor: Int,
        @ColorRes val secondTeamTextColor: Int,
        val countOfDigits: Int
    )
}
