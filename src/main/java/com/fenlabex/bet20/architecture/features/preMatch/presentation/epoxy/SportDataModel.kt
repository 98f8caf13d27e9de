/*
 * Custom ConstraintLayout that inflates the sport row layout into itself and exposes setters for a
 * list model to fill it. Each setter writes only its own views, so they can be called in any order
 * and called again when the row is rebound. The card shape, the bottom spacer and the click
 * listener are set apart from the content, so one sport's expanded or collapsed look can change
 * without resetting its counters.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.inflateSelf
import com.fenlabex.bet20.databinding.ItemSportExBinding

/**
 * Row of one sport in the sport list (SportDataModelModel_): icon, name, line and live counters;
 * tapping it expands or collapses the sport's leagues.
 */
class SportDataModel : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A property initializer runs after whichever constructor's super call, so both constructors
     * end up with the inflated layout and binding.
     */
    private val binding = inflateSelf(R.layout.item_sport_ex).run(ItemSportExBinding::bind)

    fun setTitle(title: CharSequence) {
        binding.sportNameTextView.text = title
    }

    /**
     * The icon is the sport id; the image is the asset sports/{id}.webp, as in the live sport menu.
     */
    fun setIcon(icon: CharSequence) {
        binding.imageView.setAssetsImage("sports/$icon.webp")
    }

    fun setData(data: SportsDiscipline) {
        // A count of zero or below hides its badge instead of showing 0, but the text is still
        // written, so the next positive count shows at once.
        binding.countTextView.visibility = if (data.countEvents > 0) VISIBLE else GONE
        binding.countTextView.text = data.countEvents.toString()
        binding.countLiveTextView.visibility = if (data.countEventsLive > 0) VISIBLE else GONE
        binding.countLiveTextView.text = data.countEventsLive.toString()
    }

    /**
     * An expanded sport keeps only its top corners round, so its leagues join it from below.
     */
    fun isCircleBottom(isCircleBottom: Boolean) {
        // The radius is read back from the card, so the corners that stay rounded keep the card's
        // own rounding.
        val radius = binding.cardView.radius
        binding.cardView.shapeAppearanceModel = binding.cardView.shapeAppearanceModel.toBuilder()
            .setBottomLeftCornerSize(if (isCircleBottom) 0f else radius)
            .setBottomRightCornerSize(if (isCircleBottom) 0f else radius)
            .build()
    }

    fun setShowBotSpacer(showSpacer: Boolean) {
        binding.spacer.visibility = if (showSpacer) VISIBLE else GONE
    }

    /**
     * Null removes the listener, so a rebound row does not keep the previous tap action.
     */
    fun clickItem(listener: View.OnClickListener?) {
        binding.rootView.setOnClickListener(listener)
    }
}
