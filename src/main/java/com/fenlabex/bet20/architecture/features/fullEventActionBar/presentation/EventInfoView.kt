/*
 * Custom FrameLayout that inflates the event header and fills it from an
 * EventInfoPresentationModel. loadData sets the team names and red cards, then refreshStatus
 * switches the prematch and live sections by EventStatus, and then refreshResult fills the score,
 * period and kicker views. Because refreshResult runs last, hiding customScoreLayout when
 * needUpdateScoreView is false overrides refreshStatus even for live events.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.fenlabex.bet20.architecture.core.view.utils.DateAndTimeCombo
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesControl
import com.fenlabex.bet20.databinding.ViewEventinfoBinding
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.events.MatchStatisticData

class EventInfoView : FrameLayout {
    private val binding: ViewEventinfoBinding
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflating with attachToRoot true adds the layout as a child of this view. All
        // constructors route here, so binding exists before any loadData call.
        binding = ViewEventinfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun loadData(data: EventInfoPresentationModel, dateTime: DateAndTimeCombo, matchTime: String?) {
        binding.team1textView.text = data.team1text
        binding.team2textView.text = data.team2text

        data.generalFields.apply {
            setRedCardsValue(this.redCards)
        }

        // Order matters: for LINE, refreshStatus makes periodTime invisible, but refreshResult may
        // then reset it from isPeriodTimeVisible.
        refreshStatus(data.eventStatus, dateTime)
        refreshResult(data, matchTime)
    }

    /**
     * Both badges are hidden when the flag is off. With the flag on, a null side keeps its old
     * text, and a badge shows only for a non-null, non-zero count. For example, home=2 and away=0
     * shows only team 1.
     */
    private fun setRedCardsValue(redCards: MatchStatisticData?) {
        if (FeaturesControl.redCardsFutureEnabled) {
            val home = redCards?.home
            if (home != null) binding.redCardsTeam1.text = home.toString()
            val away = redCards?.away
            if (away != null) binding.redCardsTeam2.text = away.toString()

            binding.redCardsTeam1.isVisible = home != null && home != 0
            binding.redCardsTeam2.isVisible = away != null && away != 0
        } else {
            binding.redCardsTeam1.isVisible = false
            binding.redCardsTeam2.isVisible = false
        }
    }

    private fun refreshResult(data: EventInfoPresentationModel, matchTime: String?) {
        when (data.needUpdateScoreView) {
            true -> {
                setKickerIcon(data.kicker)
                binding.customScoreLayout.updateScoreData(data.generalFields)
                binding.periodTime.isVisible = data.isPeriodTimeVisible
                // The period text comes from the matchTime argument, not from the model.
                binding.periodTime.text = matchTime
                binding.periodDetails.text = data.periodDetailsText
            }
            else -> {
                // Only the score layout is hidden here, and the period and kicker views keep their
                // earlier state.
                binding.customScoreLayout.isVisible = false
            }
        }
    }

    private fun refreshStatus(eventStatus: EventStatus, dateTime: DateAndTimeCombo) {
        when (eventStatus) {
            EventStatus.LINE -> {
                // isInvisible keeps periodTime's space in the layout, while isVisible=false would
                // collapse it.
                binding.periodTime.isInvisible = true
                binding.prematchLayout.isVisible = true
                binding.prematchTimeTextView.text = dateTime.time
                binding.prematchDateTextView.text = dateTime.date
                binding.customScoreLayout.isVisible = false
                binding.periodLayout.isVisible = false
                binding.liveStubView.isVisible = false
            }
            EventStatus.ONLINE, EventStatus.STOPPED -> {
                binding.customScoreLayout.isVisible = true
                binding.prematchLayout.isVisible = false
                binding.periodLayout.isVisible = true
                binding.liveStubView.isVisible = true
            }
            else -> {
                // Any other status hides these layouts but keeps their space, and periodLayout and
                // liveStubView are left as they were.
                binding.prematchLayout.isInvisible = true
                binding.customScoreLayout.isInvisible = true
            }
        }
    }

    /**
     * A kicker of 1 or 2 shows that team's icon, and null or any other value hides both.
     */
    private fun setKickerIcon(kicker: Int?) {
        when (kicker) {
            1 -> {
                binding.kicker1View.isVisible = true
                binding.kicker2View.isVisible = false
            }
            2 -> {
                binding.kicker1View.isVisible = false
                binding.kicker2View.isVisible = true
            }
            else -> {
                binding.kicker1View.isVisible = false
                binding.kicker2View.isVisible = false
            }
        }
    }
}
