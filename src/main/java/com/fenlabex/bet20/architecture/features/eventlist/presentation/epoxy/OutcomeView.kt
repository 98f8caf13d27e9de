/*
 * Renders one betting outcome as a ConstraintLayout inflated from outcome_item_view, with a
 * two-part header and value layout for the event list and a single text for forecast mode. Callers
 * set the mode, header, odds and status, and setIsSelected routes each status to one of four
 * private styling methods that swap drawable backgrounds and text alpha. The rotating gradient
 * animator sits in the animation field, which startAnimation, endAnimation and the status switch
 * share. Cancelling an Android animator also fires its end listener, which applies the selected
 * style, so each path that cancels it styles the view afterwards. The logged-in manager is
 * injected through Koin and read only for plain outcomes.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData.Outcome
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus as Status
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.view.utils.LightAnimationUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.fullEvent.data.OutcomeMode
import com.fenlabex.bet20.databinding.OutcomeItemViewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OutcomeView : ConstraintLayout, KoinComponent {

    /**
     * Both constructors inflate the layout into this view and bind it, so binding is set before
     * any setter runs.
     */
    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.outcome_item_view)
        binding = OutcomeItemViewBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.outcome_item_view)
        binding = OutcomeItemViewBinding.bind(this)
    }

    /**
     * Koin resolves this lazily on first use, which happens only for a selected plain outcome in
     * setIsSelected.
     */
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager by inject()

    /**
     * Null until the first bet animation starts, and kept after a cancel, so later cancels reach
     * the same animator.
     */
    private var animation: ObjectAnimator? = null

    private val binding: OutcomeItemViewBinding
    /**
     * Last level applied by setAmount; since it starts at 0, a first call with 0 changes no icons.
     */
    var oldAmount = 0

    /**
     * Writes the same text to both header views so it shows in either mode.
     */
    fun setHeader(header: CharSequence) {
        binding.fHeader.text = header
        binding.forecastOutcomeText.text = header
    }

    /**
     * Does nothing when status or its inner status is null. OutcomeOddAnimation resets the style
     * but leaves any gradient running, and unlisted statuses keep the current look.
     */
    fun setIsSelected(status: Outcome.OutcomeStatus?) {
        status?.status?.let {
            when(it) {
                Status.OutcomeBetAnimated -> {
                    // The cancel fires the old animator's end listener, which applies the selected
                    // style, so setUsual runs after it and the new rotation starts over a plain
                    // background.
                    animation?.cancel()
                    setUsual()
                    startAnimation()
                }
                Status.OutcomeSuspended -> setSuspended()
                Status.OutcomeOddAnimation -> setUsual()
                Status.OutcomeSimple, Status.Forecast -> {
                    // This must come before the style choice, because cancelling runs setSelected
                    // through the end listener and the branch below then overrides it.
                    endAnimation()
                    // A forecast follows isSelected alone, while a plain outcome shows as selected
                    // only for a logged-in user; a selected plain outcome seen while logged out
                    // looks usual.
                    if (status.status == Status.Forecast) {
                        if (status.isSelected) {
                            setSelected()
                        } else {
                            setUsual()
                        }
                    } else {
                        if (status.isSelected && userAlreadyLoggedInManager.isAuth()) {
                            setSelected()
                        } else {
                            setUsual()
                        }
                    }
                }
                Status.OutcomeNull -> blurUI()
                else -> {}
            }
        }
    }

    /**
     * Picks the indicator icon level. Below 2 gives level 1 (for example 0, 1 or -3), exactly 2
     * gives level 2, and above 2 gives level 3 (for example 5). Repeating the last amount changes
     * nothing.
     */
    fun setAmount(amount: Int) {
        if (oldAmount != amount) {
            oldAmount = amount
            if (amount < 2) {
                binding.outcomeGreenIndicator.setImageResource(R.drawable.odd_up_1)
                binding.outcomeRedIndicator.setImageResource(R.drawable.odd_down_1)
            } else if (amount == 2) {
                binding.outcomeGreenIndicator.setImageResource(R.drawable.odd_up_2)
                binding.outcomeRedIndicator.setImageResource(R.drawable.odd_down_2)
            } else if (amount > 2) {
                binding.outcomeGreenIndicator.setImageResource(R.drawable.odd_up_3)
                binding.outcomeRedIndicator.setImageResource(R.drawable.odd_down_3)
            }
        }
    }

    /**
     * With no direction, the value text is set at once. Otherwise any unfinished animation on the
     * opposite indicator is cleared, the matching indicator is animated, and the new value text is
     * set only through the callback passed to animateOdds.
     */
    fun setOdd(newOdd: Outcome.Odds) {
        newOdd.isUp?.let { up ->
            if (up) {
                if (binding.outcomeRedIndicator.animation != null) {
                    if (!binding.outcomeRedIndicator.animation.hasEnded()) {
                        binding.outcomeRedIndicator.clearAnimation()
                    }
                }
                binding.outcomeGreenIndicator.let { img ->
                    LightAnimationUtil.animateOdds(img, LightAnimationUtil.AnimationState.UP) {
                        binding.fValue.text = newOdd.newOdd
                    }
                }
            } else {
                if (binding.outcomeGreenIndicator.animation != null) {
                    if (!binding.outcomeGreenIndicator.animation.hasEnded()) {
                        binding.outcomeGreenIndicator.clearAnimation()
                    }
                }
                binding.outcomeRedIndicator.let { img ->
                    LightAnimationUtil.animateOdds(img, LightAnimationUtil.AnimationState.DOWN) {
                        binding.fValue.text = newOdd.newOdd
                    }
                }
            }
        } ?: kotlin.run {
            binding.fValue.text = newOdd.newOdd
        }
    }

    /**
     * A null clickData removes the listener. A tap on a selected outcome drops the selected look
     * locally before onClick runs.
     */
    fun setOnClick(clickData: Outcome.OutcomeClick?) {
        if (clickData != null) {
            binding.root.setOnClickListener {
                if (clickData.isSelected)
                    setUsual()
                clickData.onClick?.invoke()
            }
        } else
            binding.root.setOnClickListener(null)
    }

    /**
     * Reports only ACTION_DOWN to action. It dims the root to 0.7 during down and move and
     * restores it on up or cancel. Returning false leaves the event unconsumed, so the click
     * listener still receives taps.
     */
    fun setOnTouch(action: ((Int) -> Unit)?) {
        if (action != null) {
            binding.root.setOnTouchListener { _, ev ->
                if (ev.action == MotionEvent.ACTION_DOWN) action.invoke(ev.action)
                if (ev.action == MotionEvent.ACTION_MOVE || ev.action == MotionEvent.ACTION_DOWN) {
                    binding.root.alpha = 0.7f
                } else if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
                    binding.root.alpha = 1f
                }

                return@setOnTouchListener false
            }
        } else
            binding.root.setOnTouchListener(null)
    }

    /**
     * EVENT_LIST shows the header and value parts and hides the forecast text, and FORECAST does
     * the reverse. INVISIBLE keeps the hidden views in layout, so they still take up their space.
     */
    fun setModeOutcome(mode: OutcomeMode) {
        val visibility = when (mode) {
            OutcomeMode.EVENT_LIST -> View.VISIBLE
            OutcomeMode.FORECAST -> View.INVISIBLE
        }
        binding.apply {
            outcomeLeftPart.visibility = visibility
            outcomeLeftPartBack.visibility = visibility
            outcomeRightPart.visibility = visibility
            outcomeRightPartBack.visibility = visibility
            fHeader.visibility = visibility
            fValue.visibility = visibility
            forecastOutcomeText.visibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            forecastOutcomeTextBack.visibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Plain look. It also resets the forecast background and restores full text opacity after a
     * suspended or blurred state.
     */
    private fun setUsual() {
        binding.apply {
            outcomeRightPart.setBackgroundResource(R.drawable.bg_outcome_right)
            outcomeRightPartBack.setBackgroundResource(R.drawable.bg_outcome_right)
            forecastOutcomeTextBack.setBackgroundResource(R.drawable.bg_outcome_forecast)
            outcomeLeftPart.setBackgroundResource(R.drawable.bg_outcome_left)
            outcomeLeftPartBack.setBackgroundResource(R.drawable.bg_outcome_left)
            fHeader.alpha = 1f
            fValue.alpha = 1f
        }
    }

    /**
     * Selected drawables for both layouts; the animator's end listener also calls this.
     */
    private fun setSelected() {
        binding.apply {
            outcomeRightPart.setBackgroundResource(R.drawable.bg_outcome_right_selected)
            outcomeRightPartBack.setBackgroundResource(R.drawable.bg_outcome_right_selected)
            forecastOutcomeTextBack.setBackgroundResource(R.drawable.bg_outcome_full_selected)
            outcomeLeftPart.setBackgroundResource(R.drawable.bg_outcome_left_selected)
            outcomeLeftPartBack.setBackgroundResource(R.drawable.bg_outcome_left_selected)
            fHeader.alpha = 1f
            fValue.alpha = 1f
        }
    }

    /**
     * Plain backgrounds with half-opacity text; the forecast background is left as it was.
     */
    private fun setSuspended() {
        binding.apply {
            outcomeRightPart.setBackgroundResource(R.drawable.bg_outcome_right)
            outcomeRightPartBack.setBackgroundResource(R.drawable.bg_outcome_right)
            outcomeLeftPart.setBackgroundResource(R.drawable.bg_outcome_left)
            outcomeLeftPartBack.setBackgroundResource(R.drawable.bg_outcome_left)
            fHeader.alpha = .5f
            fValue.alpha = .5f
        }
    }

    /**
     * Same look as suspended, but it also removes the click and touch listeners, so the item stays
     * inert until setOnClick or setOnTouch is called again.
     */
    private fun blurUI() {
        binding.apply {
            outcomeRightPart.setBackgroundResource(R.drawable.bg_outcome_right)
            outcomeRightPartBack.setBackgroundResource(R.drawable.bg_outcome_right)
            outcomeLeftPart.setBackgroundResource(R.drawable.bg_outcome_left)
            outcomeLeftPartBack.setBackgroundResource(R.drawable.bg_outcome_left)

            fHeader.alpha = .5f
            fValue.alpha = .5f
        }
        binding.root.setOnClickListener(null)
        binding.root.setOnTouchListener(null)
    }

    /**
     * Clipping the holder to its outline keeps the rotating gradient inside the holder's shape.
     * The animator turns the gradient from 0 to 360 degrees every 2000 ms at constant speed with
     * no end, so its end listener runs only when the animator is cancelled or ended.
     */
    private fun startAnimation() {
        binding.viewGradientHolder.clipToOutline = true
        binding.viewGradient.visibility = View.VISIBLE
        animation = ObjectAnimator.ofFloat(binding.viewGradient, "rotation", 0f, 360f)
        animation?.repeatCount = ObjectAnimator.INFINITE
        animation?.interpolator = LinearInterpolator()
        animation?.duration = 2000
        animation?.start()
        animation?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                setSelected()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Hides the gradient and cancels the animator. The cancel leaves the selected style applied
     * until the caller restyles the view.
     */
    private fun endAnimation() {
        binding.viewGradient.visibility = View.INVISIBLE
        animation?.cancel()
    }
}
