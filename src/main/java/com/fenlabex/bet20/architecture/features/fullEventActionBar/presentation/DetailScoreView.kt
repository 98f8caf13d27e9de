/*
 * Shows a two-team score panel with total scores, current-period scores, optional tennis totals
 * and two Epoxy-driven lists of detailed scores. Callers pass GeneralFields to updateScoreData. It
 * maps them, together with the current isNavOpen flag, into a ScoreDetailPresentationModel and
 * hands that to updateScore, which binds every view. Tapping the navigation image flips isNavOpen,
 * swaps which list is visible and fades the secondary list. It then re-maps the same GeneralFields
 * so the panel matches the new state. Both controllers are attached once at construction and only
 * receive new data after that.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.GeneralFields
import com.fenlabex.bet20.architecture.features.fullEventActionBar.domain.mapToPresentationScoreDetails
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.epoxyScoreDetail.ScoreDetailsEpoxyController
import com.fenlabex.bet20.databinding.ViewScoreDefaultBinding

class DetailScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * Inflates the layout and attaches it to this LinearLayout right away, so the bindings can be
     * used in init.
     */
    private val binding = ViewScoreDefaultBinding.inflate(LayoutInflater.from(context), this, true)
    private val controllerMain = ScoreDetailsEpoxyController(context)
    private val controllerSub = ScoreDetailsEpoxyController(context)
    /**
     * Tracks whether the secondary list is shown. It is passed to the mapper on every update and
     * is changed only by the navigation click.
     */
    private var isNavOpen = false

    init {

        binding.recyclerViewScoreMain.setController(controllerMain)
        binding.recyclerViewScoreSub.setController(controllerSub)
    }

    /**
     * Binds one mapped model to all views. It runs only through updateScoreData, including after
     * each navigation toggle.
     */
    private fun updateScore(data: ScoreDetailPresentationModel) {
        with(binding) {
            team1TotalScoreView.text = data.totalScore.team1
            team2TotalScoreView.text = data.totalScore.team2

            backgroundTeam1.setBackgroundResource(data.team1TotalScoreBackground)
            backgroundTeam2.setBackgroundResource(data.team2TotalScoreBackground)

            navigationImageView.setImageResource(data.navigationImage)

            when (data.sportType) {
                ScoreDetailPresentationModel.SportType.TENNIS_LIVE -> {
                    setCurrentScoreBackground(data.sportType)
                    setTennisTotal(
                        isCurrentPeriodLayoutVisible = data.isCurrentPeriodLayoutVisible,
                        teamsScore = data.tennisTotal
                    )
                }

                ScoreDetailPresentationModel.SportType.OTHER -> {
                    setCurrentScoreBackground(data.sportType)
                }

                else -> {/*ignored*/}
            }

            hCurrent.text = data.hCurrentText
            t1Current.text = data.currentScore.team1
            t2Current.text = data.currentScore.team2

            currentPeriodLayout.isVisible = data.isCurrentPeriodLayoutVisible
            navigationImageView.isVisible = data.isNavigationImageVisible

            controllerMain.setData(data.scoreDetailDTOMain)
            controllerSub.setData(data.scoreDetailDTOSub)

            // The listener is set again on every update, so it always holds the GeneralFields from
            // the latest bind.
            navigationImageView.setOnClickListener {
                isNavOpen = !isNavOpen
                if (isNavOpen) {
                    alphaAnimation(0f, 1f).start()
                    recyclerViewScoreSub.isVisible = true
                    recyclerViewScoreMain.isVisible = false
                } else {
                    alphaAnimation(1f, 0f).start()
                    recyclerViewScoreSub.isVisible = false
                    recyclerViewScoreMain.isVisible = true
                }

                // Re-maps with the flipped flag so the navigation image and the lists follow the
                // new state.
                updateScoreData(data.generalFields)
            }
        }
    }

    private fun setCurrentScoreBackground(sportType: ScoreDetailPresentationModel.SportType) {
        with(binding) {
            totalTennisLayout.isVisible = sportType.isTotalTennisLayoutVisible
            t1Current.setBackgroundResource(sportType.t1CurrentBackground)
            t2Current.setBackgroundResource(sportType.t2CurrentBackground)
        }
    }

    private fun setTennisTotal(
        isCurrentPeriodLayoutVisible: Boolean,
        teamsScore: ScoreDetailPresentationModel.TeamsScore
    ) {
        // Both team cells get the same drawable, chosen by whether the current-period layout is
        // visible.
        val res =
            if (isCurrentPeriodLayoutVisible) R.drawable.bg_score_roundedright_curr_dark else R.drawable.bg_score_rounded_curr_dark
        binding.t1TennisTotal.setBackgroundResource(res)
        binding.t2TennisTotal.setBackgroundResource(res)

        with(binding) {
            t1TennisTotal.text = teamsScore.team1
            t2TennisTotal.text = teamsScore.team2
        }
    }

    /**
     * This is the public entry point. The current isNavOpen value goes into the mapping, so the
     * same fields can produce a different model after a toggle.
     */
    fun updateScoreData(generalFields: GeneralFields) {
        updateScore(generalFields.mapToPresentationScoreDetails(isNavOpen))
    }

    /**
     * Returns an animator that has not been started and that drives only the secondary list's
     * alpha; the caller must start it.
     */
    private fun alphaAnimation(fromValue: Float, toValue: Float): ValueAnimator {
        return ValueAnimator.ofFloat(fromValue, toValue).apply {
            this.addUpdateListener { valueAnimator ->
                val updatedValue = valueAnimator.animatedValue as Float
                binding.recyclerViewScoreSub.alpha = updatedValue
            }
        }
    }
}
