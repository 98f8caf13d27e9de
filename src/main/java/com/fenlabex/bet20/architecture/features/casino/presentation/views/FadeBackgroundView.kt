/*
 * A view that fades its own alpha from 1 to 0 over 700 ms with one reused animator, then sets its
 * inner view to GONE. show cancels any running fade and makes the inner view visible again.
 * Because only this view's alpha is animated, it stays at 0 after a fade until show resets it.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fenlabex.bet20.databinding.ViewFadeBackgroundBinding

class FadeBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = ViewFadeBackgroundBinding.inflate(LayoutInflater.from(context), this, true)

    // Animation to fade out
    private val fadeOutAnimation = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
        duration = 700
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.view.isGone = true
            }

            // On Android, cancel is followed by onAnimationEnd, so both paths hide the inner view.
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                binding.view.isGone = true
            }
        })
    }

    fun hide() {
        fadeOutAnimation.start()
    }

    /**
     * Stops any running fade, restores this view's alpha and makes the inner view visible.
     */
    fun show() {
        // Cancel must run before the view is made visible, because the cancel and end callbacks
        // set it to GONE.
        fadeOutAnimation.cancel()
        alpha = 1f
        binding.view.isVisible = true
    }

}
