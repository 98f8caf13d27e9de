/*
 * A clickable row view that inflates its layout into itself and shows an optional image, optional
 * details text, a label, an arrow and two count badges. setUp fills the content and attaches the
 * touch and click listeners. updateGrayIndicator and updateRedIndicator then toggle the badges,
 * which share one spacer whose visibility depends on whether the red badge is showing.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.LayoutActionFieldBinding

class ActionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    private val binding = LayoutActionFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null image hides the whole image holder. Non-null details text also hides the arrow, and
     * nothing in this class shows the arrow again.
     */
    fun setUp(imageResource: Int? = null, detailsText: String? = null, text: String, listener: View.OnClickListener) {
        imageResource?.let {
            binding.image.setImageDrawable(ContextCompat.getDrawable(context, it))
        } ?: run {
            binding.imageHolder.isGone = true
        }
        detailsText?.let {
            binding.detailsText.text = it
            removeArrow()
        }
        binding.textView.text = text
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
        binding.root.setOnClickListener(listener)
    }

    fun updateGrayIndicator(text: String) {
        with(binding) {
            greyCountView.isGone = text.isEmpty()
            greyCountView.text = text
            // This reads the red badge's current visibility, so the result depends on
            // updateRedIndicator having already run.
            spacerBetweenArrowAndGrayCount.isVisible = !redCountView.isVisible
        }
    }

    fun grayIndicatorIsVisible(): Boolean {
        return binding.greyCountView.isVisible
    }

    fun updateRedIndicator(count: Int) {
        // For example, a count of 3 hides the spacer and shows "3". A count of 0 shows the spacer
        // and hides the badge.
        binding.spacerBetweenArrowAndGrayCount.isGone = count != 0
        if (count == 0) {
            binding.redCountView.isGone = true
        } else {
            binding.redCountView.isVisible = true
            binding.redCountView.text = count.toString()
        }
    }

    fun removeArrow() {
        binding.arrow.isGone = true
    }

}
