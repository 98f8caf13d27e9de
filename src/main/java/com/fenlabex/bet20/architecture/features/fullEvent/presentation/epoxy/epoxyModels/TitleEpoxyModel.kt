/*
 * Renders a header row with a title, an optional tip line and an icon that toggles whether a group
 * of markets is shown. Both constructors inflate the layout into the view itself and bind to it;
 * after that the setters can be called in any order. A click anywhere on the header passes the
 * category title and tab name to the animateMarkets callback. setAnimateShownMarketButton picks
 * the cross or plus state, either swapping the icon at once or rotating it 45 degrees first, then
 * swapping it and calling clearMarkets.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.ShownMarkets
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.Tip
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.inflateSelf
import com.fenlabex.bet20.databinding.ItemFullEventGroupEpoxyBinding

class TitleEpoxyModel : ConstraintLayout {

    /**
     * Assigned in each constructor only after inflateSelf, because bind(this) looks up children
     * that must already be inflated into this view.
     */
    private val viewBinding: ItemFullEventGroupEpoxyBinding

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.item_full_event_group_epoxy)
        this.viewBinding = ItemFullEventGroupEpoxyBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(R.layout.item_full_event_group_epoxy)
        this.viewBinding = ItemFullEventGroupEpoxyBinding.bind(this)
    }

    fun setTitle(title: CharSequence) {
        this.viewBinding.titleTextView.text = title
    }

    fun setTipText(tip: Tip) {
        // The tip is shown only when its text is non-null and non-empty and isVisible is true;
        // otherwise it is GONE and takes no space.
        if (tip.tipText.isNullOrEmpty().not() && tip.isVisible) {
            viewBinding.tipTextView.visibility = VISIBLE
            viewBinding.tipTextView.text = tip.tipText
        } else {
            viewBinding.tipTextView.visibility = GONE
        }
    }

    fun marketShownClick(shownMarkets: ShownMarkets) {
        // Each call replaces the previous listener, so a reused view calls only the latest
        // callback; a null animateMarkets makes the click do nothing.
        this.viewBinding.root.setOnClickListener {
            shownMarkets.animateMarkets?.invoke(
                shownMarkets.categoryTitle,
                shownMarkets.tabName
            )
        }
    }

    fun setAnimateShownMarketButton(shownMarkets: ShownMarkets) {
        if (shownMarkets.isMarketsShown) makeCross(shownMarkets)
        else makePlus(shownMarkets)
    }

    private fun makePlus(shownMarkets: ShownMarkets) {
        if (shownMarkets.isNeedAnimation) {
            // Rotates from the current angle to that angle plus 45 over 300 ms, for example 0 to
            // 45, after which the end callback resets the rotation to 0 and shows the plus icon.
            val positionAnimator = ObjectAnimator.ofFloat(
                viewBinding.isMarketsShown,
                "rotation",
                viewBinding.isMarketsShown.rotation + 45
            )
            positionAnimator.interpolator = LinearInterpolator()
            positionAnimator.duration = 300
            positionAnimator.start()
            // Added after start(), but the end callback still arrives because the 300 ms run
            // finishes on a later frame.
            positionAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    viewBinding.isMarketsShown.setBackgroundResource(R.drawable.ic_plus_full_event)
                    viewBinding.isMarketsShown.rotation = 0F
                    // clearMarkets runs only when the animation ends, not in the unanimated
                    // branch; cancelling does nothing, so it would skip this call.
                    shownMarkets.clearMarkets?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationRepeat(animator: Animator) = Unit
            })
        } else {
            // Without animation the icon comes from shownMarkets.image, and the rotation is left
            // as it is.
            viewBinding.isMarketsShown.setBackgroundResource(shownMarkets.image)
        }
    }

    private fun makeCross(shownMarkets: ShownMarkets) {
        if (shownMarkets.isNeedAnimation) {
            // Mirrors makePlus with minus 45, for example 0 to -45, and ends on the cross icon.
            val positionAnimator = ObjectAnimator.ofFloat(
                viewBinding.isMarketsShown,
                "rotation",
                viewBinding.isMarketsShown.rotation - 45
            )
            positionAnimator.interpolator = LinearInterpolator()
            positionAnimator.duration = 300
            positionAnimator.start()
            positionAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    viewBinding.isMarketsShown.setBackgroundResource(R.drawable.ic_cross_full_event)
                    viewBinding.isMarketsShown.rotation = 0F
                    shownMarkets.clearMarkets?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationRepeat(animator: Animator) = Unit
            })
        } else {
            viewBinding.isMarketsShown.setBackgroundResource(shownMarkets.image)
        }
    }

}
