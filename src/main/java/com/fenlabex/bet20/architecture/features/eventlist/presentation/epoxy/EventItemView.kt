/*
 * Shows one event as a list row: the layout is inflated into this LinearLayout and then filled
 * through separate setters for static details, score, time, status, red cards and click action.
 * Each setter writes only to its own views, except that setEventStatus with ENDED also hides the
 * all-outcomes text that setStaticData controls, so the order of those two calls matters. Red-card
 * visibility also depends on a global feature flag.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData.EventStatusPresentation
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.architecture.core.view.utils.setImageColor
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesControl
import com.fenlabex.bet20.databinding.EventItemViewBinding
import com.fenlabex.network.model.response.events.MatchStatisticData

class EventItemView : LinearLayout {
    /**
     * Assigned in each constructor right after the layout is inflated; every setter works through
     * it.
     */
    private val binding: EventItemViewBinding

    constructor(context: Context) : super(context) {
        // Inflation must come before bind, since binding looks up the child views by id inside
        // this layout.
        inflateSelf(this, R.layout.event_item_view)
        binding = EventItemViewBinding.bind(this)
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    /**
     * Runs the same three steps as the one-argument constructor, also passing the XML attributes
     * to LinearLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.event_item_view)
        binding = EventItemViewBinding.bind(this)
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    /**
     * Each visibility here is set both ways from its flag, so a reused row drops whatever an
     * earlier event showed.
     */
    fun setStaticData(static: EventListPresentationData.StaticData) {
        binding.eventStatusIcon.root.isVisible = static.eventStatusIconIsVisible

        binding.sportIcon.setAssetsImage(static.sportIconId)
        binding.sportIcon.setImageColor(R.color.dtWhite)
        binding.icAnalytics.isVisible = static.analyticIsVisible
        binding.icVideo.isVisible = static.broadcastIsVisible
        binding.eventHotIcon.isVisible = static.hotIsVisible
        binding.icMarketsAnalytic.isVisible = static.marketAnalyticsIsVisible

        binding.team1TextView.text = static.team1TextCompetitor
        binding.team2TextView.text = static.team2TextCompetitor
        // Gone when the flag is false; setEventStatus with ENDED hides it again, so that call must
        // come after this one for the view to stay hidden.
        binding.getAllOutcomesText.isGone = !static.getAllOutcomesIsVisible
        binding.getAllOutcomesText.text = static.marketsCount
    }

    /**
     * A null argument hides the whole score block and returns without touching its child views.
     */
    fun setScoreField(fields: EventListPresentationData.ScoreFields?) {
        binding.scoreFields.isVisible = fields != null
        if (fields == null) return


        binding.scoreFields.setInning(fields.inning)
        binding.scoreFields.setScoreType(fields.scoreType)
        binding.scoreFields.binding.team1ScoreType.text = fields.homeGameScore
        binding.scoreFields.binding.team2ScoreType.text = fields.awayGameScore

        // Middle scores are only shown when both teams have one
        if (fields.team1MiddleScore.isNotEmpty() && fields.team2MiddleScore.isNotEmpty()) {
            binding.scoreFields.binding.team1MiddleScore.text = fields.team1MiddleScore
            binding.scoreFields.binding.team2MiddleScore.text = fields.team2MiddleScore
        }

        // If only one side has a score, the other view's text becomes null here and that view is
        // hidden below; for example, team1 "2" with team2 null shows only "2".
        if (fields.team1MainScore != null || fields.team2MainScore != null) {
            binding.scoreFields.binding.team1MainScoreView.text = fields.team1MainScore
            binding.scoreFields.binding.team2MainScoreView.text = fields.team2MainScore
        }

        // Visibility is set per team; a team with a null score has its view hidden, and a
        // present score always gets its current text.
        binding.scoreFields.binding.team1MainScoreView.isVisible = fields.team1MainScore != null
        binding.scoreFields.binding.team2MainScoreView.isVisible = fields.team2MainScore != null

    }

    fun setTimeText(timeTextView: CharSequence) {
        binding.timeTextView.text = timeTextView
    }

    /**
     * Chooses which status areas are visible and fills them: LINE and ONLINE show only the time
     * text, STOPPED shows the time text plus the status holder, and any other status shows the
     * holder with timeStatus in place of the time text.
     */
    fun setEventStatus(status: EventStatusPresentation) {
        binding.statusHolder.isGone = status == EventStatusPresentation.LINE ||
                status == EventStatusPresentation.ONLINE
        binding.timeTextView.isVisible = status == EventStatusPresentation.LINE ||
                status == EventStatusPresentation.ONLINE ||
                status == EventStatusPresentation.STOPPED

        binding.timeStatus.isVisible = status != EventStatusPresentation.LINE &&
                status != EventStatusPresentation.ONLINE &&
                status != EventStatusPresentation.STOPPED

        when (status) {
            // Nothing to fill, because the status holder and timeStatus are both hidden for these
            // two.
            EventStatusPresentation.LINE,
            EventStatusPresentation.ONLINE -> {
            }
            EventStatusPresentation.STOPPED -> {
                binding.textStatus.setText(R.string.eventStopped)
                binding.textStatus.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause_orange))
            }
            EventStatusPresentation.CLOSED -> {
                binding.timeStatus.setText(R.string.eventClosedLabel)
                binding.textStatus.setText(R.string.eventClosed)
                binding.textStatus.setTextColor(ContextCompat.getColor(context, R.color.dtLive))
                binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_closed_red))
            }
            EventStatusPresentation.ENDED -> {
                // Ended rows hide the all-outcomes text whatever the static flag says.
                binding.getAllOutcomesText.isVisible = false
                binding.timeStatus.setText(R.string.finish)
                binding.textStatus.setText(R.string.eventCompleted)
                binding.textStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_finished_green))
            }
            // DEAD and every other status share the canceled label. DEAD also empties textStatus
            // and imgStatus, as on a new row, so a reused row shows no earlier status; the other
            // statuses leave them as they were.
            EventStatusPresentation.DEAD -> {
                binding.timeStatus.setText(R.string.eventCanceled)
                binding.textStatus.text = null
                binding.imgStatus.setImageDrawable(null)
            }
            else -> binding.timeStatus.setText(R.string.eventCanceled)
        }
    }

    /**
     * With the feature flag off, both counters are hidden; with it on, a side is shown only for a
     * non-null, non-zero count, so home 2 shows "2" while home 0 or null hides it.
     */
    fun setRedCard(redCards: MatchStatisticData?) {
        if (FeaturesControl.redCardsFutureEnabled) {
            // A null count leaves the previous text in place; the view is hidden below anyway.
            if (redCards?.home != null)
                binding.redCardsTeam1.text = redCards.home.toString()

            if (redCards?.away != null)
                binding.redCardsTeam2.text = redCards.away.toString()

            binding.redCardsTeam1.isVisible = redCards?.home != null && redCards.home != 0
            binding.redCardsTeam2.isVisible = redCards?.away != null && redCards.away != 0
        } else {
            binding.redCardsTeam1.isGone = true
            binding.redCardsTeam2.isGone = true
        }
    }

    /**
     * A listener is installed even for a null action, which replaces any earlier one and keeps the
     * row clickable, but a click then does nothing.
     */
    fun setClickAction(action: (() -> Unit)?) {
        binding.root.setOnClickListener {
            action?.invoke()
        }
    }
}
