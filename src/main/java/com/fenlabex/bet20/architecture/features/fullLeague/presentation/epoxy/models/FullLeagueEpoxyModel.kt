/*
 * Draws one betting outcome row for Epoxy: a name, a coefficient, and a tile whose background and
 * opacity follow the outcome status. Epoxy calls the annotated setters on each bind. Because rows
 * are recycled, every status branch writes both holder backgrounds and both alphas, so no earlier
 * look survives. A coefficient update can slide a green or red indicator through
 * LightAnimationUtil. A boolean prop starts or stops an endless rotation of a gradient view, and
 * that rotation is kept in one field so stopping or restarting cancels the previous animator
 * first.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.LightAnimationUtil
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventOutcomeStatus
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.LightAnimationState
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.OddsWithAnimation
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.TouchListenerState
import com.fenlabex.bet20.databinding.ItemFullEventitemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, baseModelClass = ComparableOutcome::class)
class FullLeagueEpoxyModel : ConstraintLayout {
    /**
     * Bound in each constructor right after inflation, so every setter can reach child views
     * directly.
     */
    private val viewBinding: ItemFullEventitemBinding
    /**
     * Holds the running gradient rotation. It is null before the first start and after every stop.
     */
    private var gradientAnimator: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        // inflateSelf attaches the layout's views as children of this ConstraintLayout, which is
        // why bind(this) can find them next.
        inflateSelf(R.layout.item_full_eventitem)
        viewBinding = ItemFullEventitemBinding.bind(this)
        // Moves the red indicator up and the green one down by their own heights. The second
        // constructor repeats these exact steps so both entry points start alike.
        viewBinding.outcomeRedIndicator.y =
            viewBinding.outcomeRedIndicator.y.minus(viewBinding.outcomeRedIndicator.height)
        viewBinding.outcomeGreenIndicator.y =
            viewBinding.outcomeGreenIndicator.y.plus(viewBinding.outcomeGreenIndicator.height)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(R.layout.item_full_eventitem)
        viewBinding = ItemFullEventitemBinding.bind(this)
        viewBinding.outcomeRedIndicator.y =
            viewBinding.outcomeRedIndicator.y.minus(viewBinding.outcomeRedIndicator.height)
        viewBinding.outcomeGreenIndicator.y =
            viewBinding.outcomeGreenIndicator.y.plus(viewBinding.outcomeGreenIndicator.height)
    }

    @TextProp
    fun setTitle(title: CharSequence) {
        viewBinding.nameTextView.text = title
    }

    @ModelProp
    fun setOdds(oddsWithAnimation: OddsWithAnimation) {
        // Sets the text first, then GREEN or RED runs the matching indicator animation; any other
        // state leaves both indicators untouched.
        viewBinding.valueTextView.text = oddsWithAnimation.coef
        setLightAnimation(oddsWithAnimation.animationState)
    }

    @ModelProp
    fun setBackgroundToRoot(rootBackground: FullEventOutcomeStatus) {
        // Maps seven statuses onto four looks. USUAL and SELECTED show at full opacity,
        // BLUR_SELECTED shows the green gradient at half opacity, and BLUR, SUSPENDED, DEACTIVATED
        // and STOPPED show the default tile at half opacity.
        when (rootBackground) {
            FullEventOutcomeStatus.USUAL -> setUsual()
            FullEventOutcomeStatus.SELECTED -> setSelected()
            FullEventOutcomeStatus.BLUR -> setBlur()
            FullEventOutcomeStatus.SUSPENDED -> setBlur()
            FullEventOutcomeStatus.DEACTIVATED -> setBlur()
            FullEventOutcomeStatus.BLUR_SELECTED -> setBlurSelected()
            FullEventOutcomeStatus.STOPPED -> setBlur()
        }
    }

    @ModelProp
    fun setTouchListener(rootTouchListener: TouchListenerState) {
        // Replaces any touch listener left by an earlier bind with the one carried in
        // TouchListenerState.state.
        viewBinding.root.setOnTouchListener(rootTouchListener.state)
    }

    @CallbackProp
    fun clickItem(listener: OnClickListener?) {
        // As a callback prop this may receive null, which removes the root's click listener.
        viewBinding.root.setOnClickListener(listener)
    }

    @ModelProp
    fun isShowAnimation(flag: Boolean) {
        if (flag) setStartAnimation()
        else setStopAnimation()
    }

    /**
     * clearAnimation affects only view animations, so the ObjectAnimator started in
     * setStartAnimation is cancelled here as well.
     */
    private fun setStopAnimation() {
        viewBinding.viewGradient.visibility = View.INVISIBLE
        viewBinding.viewGradient.clearAnimation()
        gradientAnimator?.cancel()
        gradientAnimator = null
    }

    /**
     * Each call cancels the animator kept from an earlier call before starting a new infinite one,
     * so repeated binds with true do not stack animators on the same view.
     */
    private fun setStartAnimation() {
        // Clipping the holder to its outline keeps the spinning gradient inside the holder's
        // shape.
        viewBinding.viewGradientHolder.clipToOutline = true
        viewBinding.viewGradient.visibility = View.VISIBLE
        gradientAnimator?.cancel()
        // A full turn takes 2000 ms with linear timing, so the view turns 180 degrees per second
        // until setStopAnimation cancels it.
        val animator = ObjectAnimator.ofFloat(viewBinding.viewGradient, "rotation", 0f, 360f)
        gradientAnimator = animator
        animator.repeatCount = ObjectAnimator.INFINITE // Бесконечное повторение
        animator.interpolator = LinearInterpolator() // Линейная интерполяция для равномерной анимации
        animator.duration = 2000 // Длительность вращения (мс)
        animator.start() // Запуск анимации
    }

    private fun setLightAnimation(lightAnimationState: LightAnimationState) {
        when (lightAnimationState) {
            LightAnimationState.GREEN -> LightAnimationUtil.animateOdds(
                viewBinding.outcomeGreenIndicator,
                LightAnimationUtil.AnimationState.UP
            )
            LightAnimationState.RED -> LightAnimationUtil.animateOdds(
                viewBinding.outcomeRedIndicator,
                LightAnimationUtil.AnimationState.DOWN
            )
            else -> {}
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

    private fun setBlurSelected() {
        viewBinding.outcomeHolderBack.setBackgroundResource(R.drawable.bg_grad_green_tab)
        viewBinding.outcomeHolder.setBackgroundResource(R.drawable.bg_grad_green_tab)
        viewBinding.outcomeHolderBack.alpha = 0.5f
        viewBinding.outcomeHolder.alpha = 0.5f
    }

    /**
     * Used for four statuses. It uses the same drawables as setUsual and differs only in the 0.5
     * alpha.
     */
    private fun setBlur() {
        viewBinding.outcomeHolderBack.setBackgroundResource(R.drawable.bg_outcome_full_event)
        viewBinding.outcomeHolder.setBackgroundResource(R.drawable.bg_outcome_no_stroke)
        viewBinding.outcomeHolderBack.alpha = 0.5f
        viewBinding.outcomeHolder.alpha = 0.5f
    }
}


/**
 * With this view as a non-null root, View.inflate attaches the layout's contents and returns the
 * root itself, not the layout's top element.
 */
fun ViewGroup.inflateSelf(@LayoutRes res: Int): View {
    return View.inflate(context, res, this)
}
