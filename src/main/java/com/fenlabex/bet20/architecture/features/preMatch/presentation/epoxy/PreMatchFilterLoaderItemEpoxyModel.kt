/*
 * A wrap-sized loader placeholder for the filter strip, built like the list loader: it inflates
 * into itself, binds, then plays the animation.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ItemPrematchFilterLoaderBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class PreMatchFilterLoaderItemEpoxyModel : ConstraintLayout {
    private val binding: ItemPrematchFilterLoaderBinding

    init {
        inflateSelf(R.layout.item_prematch_filter_loader)
        binding = ItemPrematchFilterLoaderBinding.bind(this)
        // The animation starts once per view instance, when the view is constructed, not on each
        // bind.
        binding.loaderView.playAnimation()
    }

    constructor (context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
