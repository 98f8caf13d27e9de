/*
 * Shows a carousel of Epoxy models with up to four page indicators and four market descriptions.
 * Each constructor inflates and binds the layout, then attaches a PagerSnapHelper whose listener
 * sends a position to setIndicatorsVisibility, which highlights the matching indicator and shows
 * only the matching description. setAmount decides how many indicators appear, the setMarketName
 * methods fill the texts, and setModels and clear pass straight to the inner recycler view.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper

import com.airbnb.epoxy.EpoxyModel
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.epoxy.attachSnapHelperWithListener
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.EventListCarouselLayoutBinding

class EventListCarousel : LinearLayout {

    /**
     * The same drawable instance is set as the background of whichever indicators need it.
     * Property initializers run after the super constructor, so context is already set here.
     */
    private val circleSelected =
            ContextCompat.getDrawable(context, R.drawable.bg_pin_circle_white)

    private val circleUnSelected =
            ContextCompat.getDrawable(context, R.drawable.bg_circle_white30)

    /**
     * One snap helper per carousel, so a swipe settles on a single page.
     */
    private val pagerSnapHelper = PagerSnapHelper()

    private val binding: EventListCarouselLayoutBinding

    constructor(context: Context) :
            super(context) {
        // The layout must be inflated into this view before bind, because bind looks up the child
        // views by id.
        inflateSelf(this, R.layout.event_list_carousel_layout)
        binding = EventListCarouselLayoutBinding.bind(this)
        binding.recyclerview.attachSnapHelperWithListener(pagerSnapHelper) {
            setIndicatorsVisibility(it)
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.event_list_carousel_layout)
        binding = EventListCarouselLayoutBinding.bind(this)
        binding.recyclerview.attachSnapHelperWithListener(pagerSnapHelper) {
            setIndicatorsVisibility(it)
        }
    }

    /**
     * Only sets how many indicators are shown and leaves the models unchanged. Example: amount 3
     * shows indicators 1 to 3 and hides the fourth, while 0 or 1 hides all of them, since a single
     * page needs no indicator.
     */
    fun setAmount(amount: Int) {
        setSelectedIndicator(amount)
    }

    fun setMarket1Name(name: CharSequence?) {
        if (name != null) {
            binding.marketDescription1.text = name
        } else {
            binding.marketDescription1.setText("")
        }
    }

    fun setMarket2Name(name: CharSequence?) {
        if (name != null) {
            binding.marketDescription2.text = name
        } else {
            binding.marketDescription2.text = ""
        }
    }

    fun setMarket3Name(name: CharSequence?) {
        if (name != null) {
            binding.marketDescription3.text = name
        } else {
            binding.marketDescription3.text = ""
        }
    }

    fun setMarket4Name(name: CharSequence?) {
        if (name != null) {
            binding.marketDescription4.text = name
        } else {
            binding.marketDescription4.text = ""
        }
    }

    private fun setSelectedIndicator(size: Int) {
        binding.scrollIndicator1.visibility = if (size > 1) View.VISIBLE else View.GONE
        binding.scrollIndicator2.visibility = if (size > 1) View.VISIBLE else View.GONE
        binding.scrollIndicator3.visibility = if (size > 2) View.VISIBLE else View.GONE
        binding.scrollIndicator4.visibility = if (size > 3) View.VISIBLE else View.GONE
    }

    /**
     * Example: position 2 gives indicator 3 the selected drawable and the others the unselected
     * one, and leaves only marketDescription3 visible. A position outside 0 to 3 selects no
     * indicator and hides all four descriptions.
     */
    private fun setIndicatorsVisibility(layoutPosition: Int) {
        binding.scrollIndicator1.background =
                if (layoutPosition == 0) circleSelected else circleUnSelected
        binding.scrollIndicator2.background =
                if (layoutPosition == 1) circleSelected else circleUnSelected
        binding.scrollIndicator3.background =
                if (layoutPosition == 2) circleSelected else circleUnSelected
        binding.scrollIndicator4.background =
                if (layoutPosition == 3) circleSelected else circleUnSelected

        binding.marketDescription1.visibility =
                if (layoutPosition == 0) View.VISIBLE else View.GONE
        binding.marketDescription2.visibility =
                if (layoutPosition == 1) View.VISIBLE else View.GONE
        binding.marketDescription3.visibility =
                if (layoutPosition == 2) View.VISIBLE else View.GONE
        binding.marketDescription4.visibility =
                if (layoutPosition == 3) View.VISIBLE else View.GONE
    }

    fun setModels(models: List<EpoxyModel<*>>) {
        binding.recyclerview.setModels(models)
    }

    fun clear() {
        binding.recyclerview.clear()
    }
}
