/*
 * Shows a progress bar that fills from 0 to 200 by itself as soon as the view is built, over the
 * extra-long balloon snack duration. The init block inflates and binds the layout before either
 * constructor body runs, so the animation started from the constructors always finds the bound
 * progress bar.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.snacks.BalloonSnack
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ViewProgressButtonBinding

class ProgressButtonView : ConstraintLayout {

    private val binding: ViewProgressButtonBinding

    init {
        inflateSelf(R.layout.view_progress_button)
        binding = ViewProgressButtonBinding.bind(this)
    }

    constructor(context: Context) : super(context) {
        startAnimationProgressButton()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        startAnimationProgressButton()
    }

    private fun startAnimationProgressButton() {
        // ObjectAnimator drives the bar by calling its progress setter through the property name,
        // stepping ints from ProgressFrom to ProgressTo, and the linear interpolator keeps the
        // fill rate even.
        val progressAnimator = ObjectAnimator.ofInt(
            binding.progressBar,
            "progress",
            ProgressFrom,
            ProgressTo
        );
        progressAnimator.duration = BalloonSnack.LengthOfBalloonSnack.EXTRA_LONG.length;
        progressAnimator.interpolator = LinearInterpolator();
        progressAnimator.start();
    }

    companion object {
        private const val ProgressFrom = 0
        private const val ProgressTo = 200
    }
}
