/*
 * A shadowed progress bar for VIP com points. setProgress and setMaximumLevel set the bar's max
 * and move its progress through a zero-duration ObjectAnimator, so the value jumps at once.
 * playAnimation swaps in a different progress drawable, shows the gradient and mask views, and
 * spins the gradient without end. The rotation animator is created once with the view and reused,
 * and nothing here stops it.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.customViews.ShadowLayout
import com.fenlabex.bet20.databinding.VipProgramProgressBarViewBinding

class VipProgramProgressBarCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ShadowLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding =
        VipProgramProgressBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var animationLoader = ObjectAnimator.ofFloat(binding.viewGradient, "rotation", 0f, 360f)

    fun setProgress(total: Int, loadProgress: Int, minComPoint: Int) {
        // Ignores the call unless loadProgress is above minComPoint and below total. With total
        // 1000 and minComPoint 200, the values 200 and 1000 leave the bar unchanged, while 201 and
        // 999 are applied.
        if (minComPoint + 1 >  loadProgress || loadProgress >=  total) return

        binding.progressBar.max = total
        animateProgress(
            progressValue = loadProgress,
        )
    }

    fun setMaximumLevel() {
        binding.progressBar.max = 100
        animateProgress(
            progressValue = 100,
        )
    }

    private fun animateProgress(progressValue: Int) {
        val progressAnimator: ObjectAnimator = ObjectAnimator.ofInt(
            binding.progressBar, "progress",
            binding.progressBar.progress, progressValue
        )
        progressAnimator.duration = 0
        progressAnimator.start()
    }

    fun playAnimation() {
        // This guard keeps a second call from restarting a rotation that is already running.
        if (animationLoader.isRunning) return

        binding.progressBar.progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.custom_forecast_progressbar_bg_alpha)
        binding.viewGradient.visibility = View.VISIBLE
        binding.viewMask.visibility = View.VISIBLE
        animationLoader.repeatCount = ValueAnimator.INFINITE
        animationLoader.interpolator = LinearInterpolator()
        animationLoader.duration = 2000
        animationLoader.start()
    }
}
