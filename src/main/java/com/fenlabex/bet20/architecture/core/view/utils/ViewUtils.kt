/*
 * Extension helpers for views: a scroll callback for downward RecyclerView scrolls, text-field
 * styling that switches background and hint color on whether the input is empty, alpha fade-in and
 * fade-out animators that set visibility at the start or end, and a bottom-margin setter.
 * setMargins keeps the existing left, top and right margins and derives the bottom in dp from
 * ViewBottomMargins and ViewHeights before converting it to pixels.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx

fun RecyclerView.onScrollListener(onScroll: (Int) -> Unit) {
    // Each call adds another listener, and earlier ones stay registered.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Scrolling down
            if (dy > 0) {
                onScroll(dy)
            }
        }
    })
}

fun TextInputLayout.setInputBoxSelectorStyle(
    input: Editable?,
    drawableSelect: Int = R.drawable.bg_textinputlayout_border_fill,
    drawableUnselect: Int = R.drawable.bg_textinputlayout_border,
    hintTextColorSelect: Int = R.color.dtGrayFont,
    hintTextColorUnSelect: Int = R.color.dtWhite,
) {
    // Inside apply, setBackgroundResource and setTextInputLayoutHintColor resolve to the
    // TextInputLayout while isNullOrEmpty checks the input; null or empty input picks the unselect
    // drawable and the unselect hint color.
    input.apply {
        setBackgroundResource(
            when {
                isNullOrEmpty() -> drawableUnselect
                else -> drawableSelect
            }
        )
        setTextInputLayoutHintColor(
            when {
                isNullOrEmpty() -> hintTextColorUnSelect
                else -> hintTextColorSelect
            }
        )
    }
}

fun TextInputLayout.setTextInputLayoutHintColor(colorIdRes: Int){
    defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, colorIdRes))
}

fun fadeInAnimation(viewToFadeIn: View, duration: Long = 500L, alpha: Float = 0f, values1: Float = 0f, values2: Float = 1f) {
    val animator = ObjectAnimator.ofFloat(viewToFadeIn, "alpha", values1, values2)
    animator.duration = duration
    animator.addListener(object : AnimatorListenerAdapter() {
        // VISIBLE is set when the animation starts so a GONE or INVISIBLE view can appear, with
        // alpha reset to the given starting value.
        override fun onAnimationStart(animation: Animator) {
            viewToFadeIn.visibility = View.VISIBLE
            viewToFadeIn.alpha = alpha
        }
    })
    animator.start()
}

fun fadeOutAnimation(viewToFadeOut: View, duration: Long = 500L, values1: Float = 1f, values2: Float = 0f) {
    val animator = ObjectAnimator.ofFloat(viewToFadeOut, "alpha", values1, values2)
    animator.duration = duration
    animator.addListener(object : AnimatorListenerAdapter() {
        // GONE is set only after the fade ends, so the view stays visible while it fades.
        override fun onAnimationEnd(animation: Animator) {
            viewToFadeOut.visibility = View.GONE
        }
    })
    animator.start()
}

fun android.widget.TextView.setColorToText(color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun View.setMargins(isBottomBar: Boolean = false, isCouponVisible: Boolean?) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        val left = leftMargin
        val top = topMargin
        val right = rightMargin
        val bottom = calculateSnackMargins(isBottomBar, isCouponVisible)
        setMargins(left, top, right, bottom.dpToPx(context))
        // Reassigning layoutParams requests a layout so the new margins take effect.
        layoutParams = this
    }
}

/**
 * A visible coupon picks 88 and anything else picks 24, with null counted as not visible; the
 * bottom bar adds 66, so a coupon with the bar gives 154 dp.
 */
private fun calculateSnackMargins(isBottomBar: Boolean = false, isCouponVisible: Boolean?): Int = when {
    isCouponVisible == true -> if (isBottomBar) ViewBottomMargins.SNACK_MARGINS_WITH_FAB.margin + ViewHeights.BOTTOM_BAR_HEIGHT.height
    else ViewBottomMargins.SNACK_MARGINS_WITH_FAB.margin
    else -> if (isBottomBar) ViewBottomMargins.SNACK_MARGINS.margin + ViewHeights.BOTTOM_BAR_HEIGHT.height
    else ViewBottomMargins.SNACK_MARGINS.margin
}
