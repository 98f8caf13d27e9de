/*
 * Plays a short slide-and-fade on an odds change indicator, then hides it.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object LightAnimationUtil {

    /**
     * UP slides the view upward and DOWN slides it downward.
     */
    enum class AnimationState { UP, DOWN }

    /**
     * Moves the odds indicator one height up (UP) or down (DOWN) while it fades out; onEnd runs
     * when the animation ends.
     */
    fun animateOdds(view: View, state: AnimationState, onEnd: (() -> Unit)? = null) {
        // Negative Y moves up: with RELATIVE_TO_SELF, -1 ends one full view height above the
        // start.
        val direction = if (state == AnimationState.UP) -1f else 1f
        // true makes the translate and the fade share the set's interpolator; the 500 ms duration
        // set below applies to both.
        val animation = AnimationSet(true).apply {
            addAnimation(
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, direction
                )
            )
            addAnimation(AlphaAnimation(1f, 0f))
            duration = 500L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Shown on start, so an indicator that an earlier run left invisible can play
                    // again.
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // fillAfter is not set, so the view would snap back into place; hiding it
                    // first covers that, and INVISIBLE keeps its layout space.
                    view.visibility = View.INVISIBLE
                    onEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) = Unit
            })
        }
        view.startAnimation(animation)
    }
}
