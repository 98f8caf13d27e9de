package com.fenlabex.bet20.architecture.core.view.customViews.animated

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.fenlabex.bet20.databinding.ViewLoaderBinding

/**
 * A loading placeholder that spins its gradient one full turn every 3000 ms, at constant speed and
 * without end, once playAnimation runs. The spin stops only when cancelAnimation runs.
 */
open class LoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ViewLoaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var animation: ObjectAnimator? = null

    /**
     * Each call cancels any previous animator before making a new one, so only one runs at a time.
     */
    fun playAnimation() {
        // Bounds the drawing of the holder's content to the holder's outline shape.
        binding.viewGradientHolder.clipToOutline = true
        binding.viewGradient.setVisibility(VISIBLE)

        animation?.cancel()
        animation = ObjectAnimator.ofFloat(binding.viewGradient, "rotation", 0f, 360f)
        animation?.repeatCount = ObjectAnimator.INFINITE
        animation?.interpolator = LinearInterpolator()
        animation?.duration = 3000
        animation?.start()
    }

    fun cancelAnimation() {
        // Cancelling leaves the gradient visible and keeps the animator, which the next
        // playAnimation replaces.
        animation?.cancel()
    }
}
