/*
 * A green action button with three looks: enabled, disabled and loading. Each look is set by
 * swapping the action button's background and dimming or restoring the label's alpha.
 * startAnimation disables the button and spins the gradient view without end. endAnimation
 * restores the enabled look and hides the gradient holder. The animator is built on first use and
 * kept, and setSmall fixes which green background setEnabled brings back, so call it before
 * setEnabled or endAnimation.
 */
package com.fenlabex.bet20.architecture.core.view.customViews.animated

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.databinding.LayoutAnimatedLoginButtonBinding

class GreenButtonView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val binding = LayoutAnimatedLoginButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var animation: ObjectAnimator? = null
    // Set to true only by setSmall and never reset, so a small button stays small for the life of
    // the view.
    private var isSmall = false

    fun setSmall() {
        isSmall = true
        binding.actionButton.setBackgroundResource(R.drawable.bg_grad_green_fill_small)
    }

    fun setClickListener(listener: View.OnClickListener) {
        binding.actionButton.setOnTouchListener(ListenersUtil.onTouch())
        binding.actionButton.setOnClickListener(listener)
    }

    fun setEnabled() {
        // The small and normal green backgrounds differ only by isSmall, while the disabled
        // background is shared by both sizes.
        binding.actionButton.setBackgroundResource(if (isSmall) R.drawable.bg_grad_green_fill_small else R.drawable.bg_grad_green_fill)
        binding.actionButton.isEnabled = true
        binding.loginButtonText.setTextColor(ContextCompat.getColor(context, R.color.dtWhite))
        binding.loginButtonText.alpha = 1F
    }

    fun setDisabled() {
        binding.actionButton.setBackgroundResource(R.drawable.bg_button_disabled)
        binding.actionButton.isEnabled = false
        binding.loginButtonText.setTextColor(ContextCompat.getColor(context, R.color.dtWhite))
        binding.loginButtonText.alpha = 0.5F
    }

    fun setAllCapsToFalse() {
        binding.loginButtonText.isAllCaps = false
    }

    fun setText(resource: Int) {
        binding.loginButtonText.setText(resource)
    }

    fun endAnimation() {
        // The animator is never set back to null, so this runs after any earlier startAnimation,
        // even one already ended, and each such call re-enables the button.
        if (animation != null) {
            setEnabled()
            animation?.cancel()
            binding.viewGradientHolder.setVisibility(INVISIBLE)
        }
    }

    fun startAnimation() {
        binding.actionButton.isEnabled = false
        // Clips what the action button draws to its outline shape while the gradient is shown.
        binding.actionButton.clipToOutline = true
        binding.actionButton.setBackgroundResource(R.drawable.bg_login_disabled)
        binding.viewGradientHolder.setVisibility(VISIBLE)

        binding.loginButtonText.setTextColor(ContextCompat.getColor(context, R.color.dtWhite))
        binding.loginButtonText.alpha = 0.5F

        // The animator is created once and reused, so later calls restart the same rotation from 0
        // degrees instead of stacking new animators.
        if(animation == null) {
            animation = ObjectAnimator.ofFloat(binding.viewGradient, "rotation", 0f, 360f)
            animation?.repeatCount = ObjectAnimator.INFINITE
            animation?.interpolator = LinearInterpolator()
            // One full turn every 2000 ms at constant speed, repeated until endAnimation cancels
            // it.
            animation?.duration = 2000
        }

        animation?.start()
    }
}
