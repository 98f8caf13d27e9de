/*
 * A FrameLayout list item that inflates a loader layout and starts its animation at construction.
 * It has no props, so it shows the same animation from the moment it is created.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.BottomLoaderViewItemBinding

class BottomLoaderViewItem : FrameLayout {

    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.bottom_loader_view_item)

        val binding = BottomLoaderViewItemBinding.bind(this)
        this.binding = binding
        this.binding.loaderView.playAnimation()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.bottom_loader_view_item)

        val binding = BottomLoaderViewItemBinding.bind(this)
        this.binding = binding
        this.binding.loaderView.playAnimation()
    }

    /**
     * Set in each constructor; after that, nothing else in the class reads it.
     */
    private lateinit var binding: BottomLoaderViewItemBinding
}
