/*
 * Draws a row of colored segments, one per status, for bet or forecast outcomes. addStatuses and
 * addStatusesForecast each clear the row and then call addStatus for every entry, which appends an
 * equally weighted block with a status drawable and alpha. Entries with no matching branch add
 * nothing, so the segment count can be lower than the list size.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.fenlabex.bet20.R
import com.fenlabex.bet20.databinding.ViewMultibetStatusesBinding
import com.fenlabex.bet20.model.bet.BetStatus
import com.fenlabex.core.domain.enums.ForecastOutcomeHistoryStatus

class MultibetStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle){

    private val binding: ViewMultibetStatusesBinding = ViewMultibetStatusesBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The inflated layout starts empty, so no segment shows before a status list is given.
        binding.root.removeAllViews()
    }

    private fun addStatus(@DrawableRes drawable: Int, alpha: Float) {
        val view = FrameLayout(context)
        view.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                // The same margin on left and right leaves a gap between neighboring segments.
                setMargins(
                    view.resources.getDimension(R.dimen.margin2dp).toInt(),
                    0,
                    view.resources.getDimension(R.dimen.margin2dp).toInt(),
                    0
                )
                // Weight 1 gives each segment an equal share of the row: three statuses give three
                // thirds.
                weight = 1f
            }
        view.setBackgroundResource(drawable)
        view.alpha = alpha
        binding.root.addView(view)
    }

    fun addStatuses(statuses: List<Int>) {
        binding.root.removeAllViews()
        statuses.forEach { statusMyBets ->
            when (statusMyBets) {
                // Values are compared to each BetStatus value, and OTHER is drawn half
                // transparent. Example: [WIN, OTHER] gives a full won segment and a half-alpha
                // neutral one.
                BetStatus.WIN.value -> addStatus(R.drawable.bg_mybet_won, 1f)
                BetStatus.LOSE.value -> addStatus(R.drawable.bg_mybet_lost, 1f)
                BetStatus.RETURN.value -> addStatus(R.drawable.bg_mybet_return, 1f)
                BetStatus.OTHER.value -> addStatus(R.drawable.bg_background_corner, 0.5f)
            }
        }
    }

    fun addStatusesForecast(statuses: List<ForecastOutcomeHistoryStatus>) {
        binding.root.removeAllViews()
        statuses.forEach { statusMyBets ->
            when (statusMyBets) {
                ForecastOutcomeHistoryStatus.WON -> addStatus(R.drawable.forecast_outcome_item_success, 1f)
                ForecastOutcomeHistoryStatus.LOST -> addStatus(R.drawable.forecast_outcome_item_lose, 1f)
                ForecastOutcomeHistoryStatus.PENDING -> addStatus(R.drawable.forecast_outcome_item_empty, 1f)
                else -> {}
            }
        }

    }
}
