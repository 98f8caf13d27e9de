/*
 * Provides the row view for one bet, which Epoxy fills through its annotated setters at full width
 * and wrapped height. setCoef writes the odds text and plays a green or red light for the odds
 * change. setBackgroundToRoot switches the holder backgrounds and opacity for the outcome status,
 * and isShowAnimation starts or stops an endless rotating gradient. The running gradient animator
 * is kept in a field so a later bind of the same reused view can cancel it.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.LightAnimationUtil
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.CoefWithAnimation
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventOutcomeStatus
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.LightAnimationState
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.TouchListenerState
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.inflateSelf
import com.fenlabex.bet20.databinding.ItemFullEventitemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EpoxyEventModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val viewBinding: ItemFullEventitemBinding
    private var gradientAnimator: ObjectAnimator? = null

    init {
        // The layout is inflated into this ConstraintLayout as children, so the binding is made
        // against this view as its root.
        inflateSelf(R.layout.item_full_eventitem)
        viewBinding = ItemFullEventitemBinding.bind(this)

        viewBinding.outcomeRedIndicator.y -= viewBinding.outcomeRedIndicator.height // Move red light to top
        viewBinding.outcomeGreenIndicator.y += viewBinding.outcomeGreenIndicator.height // Move green light to bot
    }

    @TextProp
    fun setTitle(title: CharSequence) {
        viewBinding.nameTextView.text = title
    }

    @ModelProp
    fun setCoef(coefWithAnimation: CoefWithAnimation) {
        // The text is set before the light runs, so the indicator plays over the new value.
        viewBinding.valueTextView.text = coefWithAnimation.coef
        setLightAnimation(coefWithAnimation.animationState)
    }

    @ModelProp
    fun setBackgroundToRoot(rootBackground: FullEventOutcomeStatus) {
        // STOPPED, DEACTIVATED, SUSPENDED and BLUR all share the dimmed 0.5 look; any other status
        // changes nothing, so a reused view keeps the previous bind's background.
        when(rootBackground) {
            FullEventOutcomeStatus.USUAL -> setUsual()
            FullEventOutcomeStatus.SELECTED -> setSelected()
            FullEventOutcomeStatus.STOPPED,
            FullEventOutcomeStatus.DEACTIVATED,
            FullEventOutcomeStatus.SUSPENDED,
            FullEventOutcomeStatus.BLUR -> setBlur()
            else -> {}
        }
    }

    @ModelProp
    fun setTouchListener(rootTouchListener: TouchListenerState) {
        // The listener wrapped in the state object handles every touch on the root view.
        viewBinding.root.setOnTouchListener(rootTouchListener.state)
    }

    @CallbackProp
    fun clickItem(listener: OnClickListener?) {
        // Passing null removes the click listener set by an earlier bind of this view.
        viewBinding.root.setOnClickListener(listener)
    }

    @ModelProp
    fun isShowAnimation(isShowAnimation: Boolean) {
        // Every bind goes through one of the two paths, so a reused view never keeps a spinner
        // that its new bet did not ask for.
        if (isShowAnimation) setStartAnimation() else setStopAnimation()
    }

    private fun setStopAnimation() {
        // clearAnimation does not stop the ObjectAnimator started below, so it is cancelled here
        // and the gradient is hidden.
        gradientAnimator?.cancel()
        gradientAnimator = null
        viewBinding.viewGradient.visibility = View.INVISIBLE
        viewBinding.viewGradient.clearAnimation()
    }

    private fun setStartAnimation() {
        // Clipping to the holder's outline keeps the rotating gradient from drawing outside the
        // holder's shape.
        viewBinding.viewGradientHolder.clipToOutline = true
        viewBinding.viewGradient.visibility = View.VISIBLE
        gradientAnimator?.cancel()
        with(
            ObjectAnimator.ofFloat(
                viewBinding.viewGradient,
                "rotation",
                0f,
                360f
            )
        ) {
            // Each call cancels the previous endless animator and keeps a reference to the new one,
            // so repeated binds with true do not stack rotations.
            gradientAnimator = this
            // With a linear interpolator and 2000 ms duration, the gradient turns at a steady 180
            // degrees per second until cancelled.
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 2000
            start()
        }
    }

    private fun setLightAnimation(lightAnimationState: LightAnimationState) {
        // GREEN lifts the green indicator and RED drops the red one; any other state clears
        // animations on both lights.
        when (lightAnimationState) {
            LightAnimationState.GREEN -> {
                LightAnimationUtil.animateOdds(
                    viewBinding.outcomeGreenIndicator,
                    LightAnimationUtil.AnimationState.UP
                )
            }

            LightAnimationState.RED -> {
                LightAnimationUtil.animateOdds(
                    viewBinding.outcomeRedIndicator,
                    LightAnimationUtil.AnimationState.DOWN
                )
            }

            else -> {
                viewBinding.outcomeRedIndicator.clearAnimation()
                viewBinding.outcomeGreenIndicator.clearAnimation()
            }
        }
    }

    private fun setUsual() {
        viewBinding.outcomeHolderBack.setBackgroundResource(R.drawable.bg_outcome_full_event)
        viewBinding.outcomeHolder.setBackgroundResource(R.drawable.bg_outcome_no_stroke)
        viewBinding.outcomeHolderBack.alpha = 1f
        viewBinding.outcomeHolder.alpha = 1f
    }

    private fun setSelected() {
        viewBinding.outcomeHolderBack.setBackgroundResource(R.drawable.bg_grad_green_tab)
        viewBinding.outcomeHolder.setBackgroundResource(R.drawable.bg_grad_green_tab)
        viewBinding.outcomeHolderBack.alpha = 1f
        viewBinding.outcomeHolder.alpha = 1f
    }

    private fun setBlur() {
        viewBinding.outcomeHolderBack.setBackgroundResource(R.drawable.bg_outcome_full_event)
        viewBinding.outcomeHolder.setBackgroundResource(R.drawable.bg_outcome_no_stroke)
        viewBinding.outcomeHolderBack.alpha = 0.5f
        viewBinding.outcomeHolder.alpha = 0.5f
    }
}
