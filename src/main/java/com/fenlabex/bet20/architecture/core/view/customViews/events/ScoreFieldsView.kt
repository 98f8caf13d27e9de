/*
 * Lays out a two-team score board whose set of columns depends on a numeric score type, and marks
 * one team with a circle indicator. setScoreType picks one of three layouts: three columns (type
 * label, middle score and main score), two columns (middle and main score), or the main score
 * alone. Each layout also reassigns the cell backgrounds to suit the cells left visible. setInning
 * toggles the two circle images and does not depend on the chosen layout.
 */
package com.fenlabex.bet20.architecture.core.view.customViews.events

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.databinding.ViewScoreFieldsBinding

class ScoreFieldsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewScoreFieldsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setInning(player: Int) {
        // Any value other than 1 or 2 hides both indicators; INVISIBLE keeps their space, so the
        // row does not shift.
        when (player) {
            1 -> {
                binding.team1CircleImage.visibility = VISIBLE
                binding.team2CircleImage.visibility = INVISIBLE
            }

            2 -> {
                binding.team1CircleImage.visibility = INVISIBLE
                binding.team2CircleImage.visibility = VISIBLE
            }

            else -> {
                binding.team1CircleImage.visibility = INVISIBLE
                binding.team2CircleImage.visibility = INVISIBLE
            }
        }
    }

    fun setScoreType(type: Long) {
        when (type) {
            // 3 gives three columns and 7 or 15 give two columns; every other value, -99 included,
            // gets the main-score-only layout.
            3L -> setup3xColumnScoreView()
            7L, 15L -> setup2xColumnScoreViews()
            else -> {
                if (type == (-99).toLong()) setupDefaultScoreViews()
                else setupDefaultScoreViews()
            }
        }
    }

    /**
     * Shows the type label, middle and main cells, gives the main cells right-rounded backgrounds
     * and gives the middle cells the middle background.
     */
    private fun setup3xColumnScoreView() {
        binding.apply {
            team1ScoreType.visibility = VISIBLE
            team2ScoreType.visibility = VISIBLE
            team1MiddleScore.visibility = VISIBLE
            team2MiddleScore.visibility = VISIBLE

            team1MainScoreView.setBackgroundResource(R.drawable.bg_score_right_top_rounded)
            team2MainScoreView.setBackgroundResource(R.drawable.bg_score_right_bottom_rounded)
            team1MiddleScore.setBackgroundResource(R.drawable.bg_score_middle)
            team2MiddleScore.setBackgroundResource(R.drawable.bg_score_middle)
        }
    }

    /**
     * The type label is GONE, so the middle cell becomes the leftmost and takes the left-rounded
     * backgrounds, while the main cell keeps the right-rounded ones.
     */
    private fun setup2xColumnScoreViews() {
        binding.apply {
            team1ScoreType.visibility = GONE
            team2ScoreType.visibility = GONE
            team1MiddleScore.visibility = VISIBLE
            team2MiddleScore.visibility = VISIBLE

            team1MiddleScore.setBackgroundResource(R.drawable.bg_score_left_top_rounded)
            team2MiddleScore.setBackgroundResource(R.drawable.bg_score_left_bottom_rounded)
            team1MainScoreView.setBackgroundResource(R.drawable.bg_score_right_top_rounded)
            team2MainScoreView.setBackgroundResource(R.drawable.bg_score_right_bottom_rounded)
        }
    }

    /**
     * Only the main cells remain, so they take backgrounds rounded on all top and all bottom
     * corners; the hidden middle cells keep whatever background they had.
     */
    private fun setupDefaultScoreViews() {
        binding.apply {
            team1ScoreType.visibility = GONE
            team2ScoreType.visibility = GONE
            team1MiddleScore.visibility = GONE
            team2MiddleScore.visibility = GONE

            team1MainScoreView.setBackgroundResource(R.drawable.bg_score_all_top_rounded)
            team2MainScoreView.setBackgroundResource(R.drawable.bg_score_all_bottom_rounded)
        }
    }
}
