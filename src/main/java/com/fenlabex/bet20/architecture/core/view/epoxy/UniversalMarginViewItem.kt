/*
 * A spacer view that inflates and binds its layout in either constructor, then makes space either
 * through one blank child sized in dp or through top padding.
 */
package com.fenlabex.bet20.architecture.core.view.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.UniversalMarginBinding

class UniversalMarginViewItem : FrameLayout {
    private val binding: UniversalMarginBinding

    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.universal_margin)
        binding = UniversalMarginBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.universal_margin)
        binding = UniversalMarginBinding.bind(this)
    }

    /**
     * Null does nothing; otherwise any earlier child is replaced by one empty View, so
     * ViewSize(16, 8) gives a 16×8 dp view converted to pixels.
     */
    fun setSize(size: ViewSize?) {
        size?.let {
            binding.root.removeAllViews()

            val view = View(context)
            view.layoutParams = LinearLayout.LayoutParams(it.width.dpToPx(context), it.height.dpToPx(context))
            binding.root.addView(view)
        }
    }

    /**
     * A non-null argument is read as a dimension resource id and becomes truncated top padding in
     * pixels, after any setSize child is removed; null only zeroes the padding and keeps the
     * children.
     */
    fun setPaddingWithDp(dpValue: Int?) {
        if (dpValue != null) {
            binding.root.removeAllViews()
            binding.root.setPadding(0,  binding.root.resources.getDimension(dpValue).toInt(), 0, 0)
        } else {
            binding.root.setPadding(0,  0, 0, 0)
        }
    }

    data class ViewSize(
        val width: Int,
        val height: Int
    )

}
