/*
 * Shows a loading row of three loader views whose animations start as soon as either constructor
 * builds the view. It has no setters, so the layout alone decides its look.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.LoaderItemViewBinding

class LoaderItemView : LinearLayout {

    private val binding: LoaderItemViewBinding

    constructor(context: Context) :
            super(context) {
        inflateSelf(this, R.layout.loader_item_view)
        binding = LoaderItemViewBinding.bind(this)
        // The animations are started once here, and nothing in this class stops or restarts them.
        binding.loaderView1.playAnimation()
        binding.loaderView2.playAnimation()
        binding.loaderView3.playAnimation()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.loader_item_view)
        binding = LoaderItemViewBinding.bind(this)
        binding.loaderView1.playAnimation()
        binding.loaderView2.playAnimation()
        binding.loaderView3.playAnimation()
    }
}
