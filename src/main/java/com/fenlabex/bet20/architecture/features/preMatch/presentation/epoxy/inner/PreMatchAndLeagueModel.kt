/*
 * A league row view whose public setters each push one attribute into the inflated item_league
 * layout: title, counts, icon, click listener, spacers and colours chosen by display mode. Three
 * private counters are shared between the count setters, so the order they are called in matters:
 * setTotalCount stores a total that setLineCount later reads to decide whether a zero line count
 * keeps the count badge visible. The image loader is taken from Koin, and the icon is loaded
 * through it with rounded corners and fallback drawables.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import coil.transform.RoundedCornersTransformation

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.databinding.ItemLeagueBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PreMatchAndLeagueModel : ConstraintLayout, KoinComponent {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Koin's inject delegate resolves lazily, so the lookup first happens when setIcon reads this
     * field.
     */
    private val imageViewUtils: ImageViewUtils by inject()
    private val viewBinding = inflateSelf(R.layout.item_league).run(ItemLeagueBinding::bind)
    
    init {
        viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtEvent))
    }
    
    
    
    
    
    /**
     * Both counters gate setTotalCount, which only accepts a total while both are zero; the count
     * setters below only ever assign zero to them.
     */
    private var countLine: Int = 0
    private var countLive: Int = 0
    /**
     * Last total accepted by setTotalCount; setLineCount reads it, so the total must be set before
     * the line count for the fallback to work.
     */
    private var totalCount: Int = 0
    
    fun setTitle(title: CharSequence) {
        viewBinding.nameTextView.text = title
    }
    
    /**
     * The text is parsed with toInt, which throws NumberFormatException for non-numeric text.
     */
    fun setTotalCount(count: CharSequence) {
        if (countLine == 0 && countLive == 0) {
            viewBinding.countTextView.visibility = VISIBLE
            viewBinding.countTextView.text = count
            totalCount = count.toString().toInt()
        }
    }
    
    /**
     * The mode text is matched against the literals by equality; "lobby" swaps the two background
     * colours and leaves the count badge's background untouched, while "live" and every other
     * value give the badge a red or grey background.
     */
    fun setDataOwnership(displayMode: CharSequence) {
        when (displayMode) {
            "lobby" -> {
                viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtBackground))
                viewBinding.rootView.setBackgroundColor(resources.getColor(R.color.dtEvent))
            }
            "live" -> {
                viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtEvent))
                viewBinding.rootView.setBackgroundColor(resources.getColor(R.color.dtBackground))
                viewBinding.countTextView.setBackgroundResource(R.drawable.bg_button_lightred)
            }
            else -> {
                viewBinding.root.setBackgroundColor(resources.getColor(R.color.dtEvent))
                viewBinding.rootView.setBackgroundColor(resources.getColor(R.color.dtBackground))
                viewBinding.countTextView.setBackgroundResource(R.drawable.bg_button_lightgray)
            }
        }
    }
    
    /**
     * Example: with count "0" and an earlier total of "5", the badge stays visible and keeps the
     * total's text; with a total of 0 it is hidden. A positive count replaces the badge text.
     */
    fun setLineCount(count: CharSequence) {
        if (count.toString().toInt() > 0) {
            viewBinding.countTextView.visibility = VISIBLE
            viewBinding.countTextView.text = count
        } else {
            if (totalCount > 0) {
                viewBinding.countTextView.visibility = VISIBLE
            } else {
                countLine = 0
                viewBinding.countTextView.visibility = GONE
            }
        }
    }
    
    /**
     * Unlike the line count, a zero live count hides its badge regardless of the total.
     */
    fun setLiveCount(count: CharSequence) {
        if (count.toString().toInt() > 0) {
            viewBinding.countLiveTextView.visibility = VISIBLE
            viewBinding.countLiveTextView.text = count
        } else {
            countLive = 0
            viewBinding.countLiveTextView.visibility = GONE        }
    }
    
    fun clickItem(listener: View.OnClickListener?) {
        viewBinding.rootView.setOnClickListener(listener)
    }
    
    /**
     * The same earth drawable serves as default and loading placeholder; a failed load shows the
     * generic placeholder instead.
     */
    fun setIcon(icon: CharSequence) {
        imageViewUtils.loadPngOrSvgImage(
            url = icon.toString(),
            imageView = viewBinding.leagueImageView,
            transformations = RoundedCornersTransformation(12f),
            defaultPlaceholderIcon = R.drawable.ic_earth,
            errorIcon = R.drawable.ic_placeholder,
            loadingPlaceholderIcon = R.drawable.ic_earth
        )
    }
    
    fun setShowBotSpacer(showSpacer: Boolean) {
        if (showSpacer) {
            viewBinding.spacer.visibility = VISIBLE
        } else {
            viewBinding.spacer.visibility = GONE
        }
    }
    
    fun setShowBotSecondSpacer(showSpacer: Boolean) {
        if (showSpacer) {
            viewBinding.spacer2.visibility = VISIBLE
        } else {
            viewBinding.spacer2.visibility = GONE
        }
    }
    
    /**
     * cornerRadii holds x/y pairs for top-left, top-right, bottom-right, bottom-left. For the last
     * item, top-left is (0, 20), so it has no visible rounding, top-right is square, and both
     * bottom corners get 20 px. This replaces the spacer's background each call, whereas
     * setShowBotSpacer only changes its visibility.
     */
    fun setRoundedSpacer(lastItem: Boolean) {
        val shape = GradientDrawable()
        if (lastItem) {
            shape.cornerRadii = floatArrayOf(0F, 20F, 0F, 0F, 20F, 20F, 20F, 20F)
        } else {
            shape.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
        }
        shape.setColor(resources.getColor(R.color.dtEvent))
        viewBinding.spacer.background = shape
    }
    
}
