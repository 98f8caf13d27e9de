/*
 * Shows the scores of two teams from a TeamsScores value. A null value blanks both texts. Colors
 * are applied only when both color resources are present; otherwise the previous colors stay.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.databinding.ViewTeamScoreBinding

class TeamsScoresView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: ViewTeamScoreBinding

    private var oldTeamsScores = TeamsScores()

    init {
        inflateSelf(R.layout.view_team_score)
        binding = ViewTeamScoreBinding.bind(this)
        oldTeamsScores = TeamsScores()
    }

    /**
     * Each call overwrites both score texts, so passing null clears them rather than keeping the
     * old scores.
     */
    fun setTeamsScores(teamsScores: TeamsScores?) {
       binding.team1ScoreText.text = teamsScores?.team1Score
       binding.team2ScoreText.text = teamsScores?.team2Score

        // The color fields are color resource ids resolved through ContextCompat; if either one is
        // null, neither text is recolored.
        if (teamsScores?.team1Color != null && teamsScores?.team2Color != null) {
           binding.team1ScoreText.setTextColor(ContextCompat.getColor(context, teamsScores.team1Color))
           binding.team2ScoreText.setTextColor(ContextCompat.getColor(context, teamsScores.team2Color))
        }
    }
}
