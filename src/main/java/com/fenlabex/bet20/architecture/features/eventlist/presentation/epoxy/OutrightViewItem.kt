/*
 * Shows an outright entry as a ConstraintLayout inflated from outright_view_item. Both
 * constructors attach the touch listener from ListenersUtil, and the click callback is set later
 * through setClickAction.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.OutrightViewItemBinding

class OutrightViewItem : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.outright_view_item)
        binding = OutrightViewItemBinding.bind(this)
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.outright_view_item)
        binding = OutrightViewItemBinding.bind(this)
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    private val binding: OutrightViewItemBinding

    /**
     * A listener is installed even for a null action, so the view stays clickable and a tap simply
     * does nothing.
     */
    fun setClickAction(action: (() -> Unit)?) {
        binding.root.setOnClickListener {
            action?.invoke()
        }
    }
}
