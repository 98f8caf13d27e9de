/*
 * A horizontal-layout loader view that shows a text code and spins a gradient view without end.
 * showCode sets the text and then starts the spin. playAnimation can also be called on its own to
 * restart it. cancelAnimation stops whichever animator is current.
 */
package com.fenlabex.bet20.architecture.features.smart_id.presentation

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.fenlabex.bet20.databinding.SmartIdLoaderBinding

class SmartIdLoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Passing this view as parent with attach set to true adds the inflated layout as its child,
     * so no addView call is needed.
     */
    private val binding = SmartIdLoaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var animation : ObjectAnimator? = null

    fun showCode(code: String) {
        binding.code.text = code
        playAnimation()
    }

    fun playAnimation() {
        // Clipping the holder to its outline keeps the spinning gradient's corners inside the
        // holder's shape.
        binding.viewGradientHolder.clipToOutline = true
        binding.viewGradient.visibility = View.VISIBLE
        // Each call cancels any previous animator before making a new one, so only one runs at a
        // time. One turn takes three seconds and repeats forever.
        animation?.cancel()
        animation = ObjectAnimator.ofFloat(binding.viewGradient, "rotation", 0f, 360f)
        animation?.repeatCount = ObjectAnimator.INFINITE
        animation?.interpolator = LinearInterpolator()
        animation?.duration = 3 * 1000L
        animation?.start()
    }

    fun cancelAnimation() {
        // Cancelling leaves the gradient visible at the angle it had reached. The animator
        // reference is kept, and the next playAnimation call replaces it.
        animation?.cancel()
    }

}
