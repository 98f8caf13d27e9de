/*
 * Renders one bet-slip outcome row: it inflates the item layout into itself and exposes setters
 * that a caller drives with presentation-model data, such as static event info, odds, status,
 * selection and the place-bet spinner. Odds changes run a two-stage animation: the previous odds
 * stay fully visible for 2000 ms, fade out over 800 ms, and then the coefficient colour is reset.
 * The flags isChosen, animationIsPlaying and selectionBlocked carry state between setters. Because
 * of this, setOutcomeStatus can re-apply the last selection under new rules, and setOdd avoids
 * overwriting the old-odds display while the fade runs.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.architecture.core.view.utils.setImageColor
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel
import com.fenlabex.bet20.databinding.ItemBetSlipBinding
import com.fenlabex.core.utils.oddsToString
import com.fenlabex.preferences.AppPrefs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("ClickableViewAccessibility")
class OutcomeViewItem : ConstraintLayout, KoinComponent {

    /**
     * Worked example: if this holds 3, the selected-state elevation in setItemChosen becomes 8 * 3
     * = 24f.
     */
    private val dpToPx: Int = 1.dpToPx(context)

    /**
     * Resolved lazily through Koin on first access. setOdd reads the odds format from it on every
     * call.
     */
    private val appPrefs: AppPrefs by inject()

    /**
     * Keeps the last non-null selection passed to setItemChosen, so setOutcomeStatus can apply it
     * again after selectionBlocked changes.
     */
    private var isChosen = false

    /**
     * Set by startAnimation. It is cleared by the first animator's cancel handler or by
     * stopAnimation. While it is true, setOdd leaves the text colour, old-odds text and old-odds
     * visibility alone, and it does not restart the animation.
     */
    private var animationIsPlaying = false

    /**
     * True for CLOSED, CANCELED, COMPLETE and DEACTIVATED_MARKET. While it is set, a chosen row
     * still gets the plain background and no elevation.
     */
    private var selectionBlocked = false

    /**
     * Holds the first-stage animator of the odds-change sequence, so status changes can cancel it.
     */
    private var animationOdds: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        // Registering even an empty listener makes the overlay clickable, so taps on the disabled
        // overlay are consumed instead of reaching the row beneath. The binding is already
        // initialized here, because property initializers run before secondary constructor bodies.
        binding.disableOutcome.setOnClickListener { }
    }

    // The layout has to be inflated before it can be bound
    private val binding: ItemBetSlipBinding = run {
        inflateSelf(R.layout.item_bet_slip)
        ItemBetSlipBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.disableOutcome.setOnClickListener { }
    }

    /**
     * Returning false from the root listener lets normal click handling, including setClickAction,
     * still receive the event. The listener only toggles the darkBack press overlay: it shows on
     * ACTION_DOWN, hides on UP or CANCEL, and MOVE leaves it as is.
     */
    fun isNeedTouch(isNeedTouch: Boolean) {
        if (isNeedTouch) {
            binding.root.setOnTouchListener { _, event ->
                if(event.action == MotionEvent.ACTION_DOWN) {
                    binding.darkBack.visibility = View.VISIBLE
                } else if(event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                    binding.darkBack.visibility = View.GONE
                }
                return@setOnTouchListener false
            }
            binding.acceptButton.setOnTouchListener(ListenersUtil.onTouch())

        } else {
            // Passing null removes both touch handlers, so no press overlay is shown.
            binding.root.setOnTouchListener(null)
            binding.acceptButton.setOnTouchListener(null)

        }
    }

    fun setStaticData(data: OutcomePresentationModel.StaticData) {
        // The sport icon is looked up by sportId as an asset path. For example, sportId 5 gives
        // "sports/5.webp".
        binding.sportImageView.setAssetsImage("sports/${data.sportId}.webp")
        binding.sportImageView.setImageColor(R.color.dtWhite)

        // The badge group is shown when either badge is shown, and each badge is then toggled on
        // its own.
        binding.groupOfBadges.visibility =
            if (data.liveIsVisible || data.isOutright) View.VISIBLE else View.GONE
        binding.outrightImageView.root.visibility =
            if (data.isOutright) View.VISIBLE else View.GONE
        binding.liveImageView.root.visibility =
            if (data.liveIsVisible) View.VISIBLE else View.GONE
        binding.eventHotIcon.visibility =
            if (data.hotIsVisible) View.VISIBLE else View.GONE
        binding.scoreAndTeamsGroup.visibility =
            if (data.scoreAndTeamsGroupVisibility){
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.teamsTextView.text = data.teams
        binding.marketTextView.text = data.outcomeName
    }

    /**
     * Dimming to 0.5 uses the same alpha helper as setOutcomeStatus. Whichever of the two runs
     * last decides the alpha.
     */
    fun setDisableView(isDisabled: Boolean) {
        val alpha = if (isDisabled) 0.5f else 1.0f
        binding.innerBackground.alpha = alpha
        setAlphaToInnerItems(alpha)
        binding.disableOutcome.visibility =
            if (isDisabled) View.VISIBLE else View.GONE
    }

    fun setIsSeparatorVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the separator's space, so row height does not change.
        binding.separatorView.visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A null value clears the background to transparent but leaves isChosen and the elevation
     * untouched.
     */
    fun setItemChosen(isSelected: Boolean?) {
        if(isSelected != null) {
            isChosen = isSelected
            binding.innerBackground.setBackgroundResource(
                if (isSelected && !selectionBlocked) R.drawable.bg_bet_item_select
                else R.drawable.bg_bet_item,
            )
            if (isSelected && !selectionBlocked) {
                // outlineAmbientShadowColor exists only from API 28. Older devices get no
                // elevation at all, instead of an uncoloured shadow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.background.outlineAmbientShadowColor =
                        context.getColor(R.color.grGreen1_07)
                    binding.background.elevation = 8 * dpToPx.toFloat()
                } else {
                    binding.background.elevation = 0f
                }
            } else {
                binding.background.elevation = 0f
            }
        } else {
            binding.innerBackground.setBackgroundResource(android.R.color.transparent)
        }
    }

    fun setTime(time: CharSequence?) {
        // A null time keeps whatever text was shown before.
        if(time != null) {
            binding.timeTextView.text = time
        }
    }

    fun setScore(score: CharSequence) {
        binding.scoreTextView.text = score
    }

    fun setIsHadToAccept(isHadToAccept: Boolean) {
        binding.acceptButton.visibility = if (isHadToAccept) View.VISIBLE
        else View.GONE
    }

    fun setIsPlayAnimation(isPlayAnimation: Boolean) {
        if (isPlayAnimation) startPlaceBetAnimation() else stopPlaceBetAnimation()
    }


    private var animation: ObjectAnimator? = null

    private fun startPlaceBetAnimation() {
        // Cancelling first stops two animators from driving the same rotation at once.
        animation?.cancel()
        // Clipping the holder to its outline keeps the rotating gradient inside the holder's
        // shape.
        binding.viewGradientHolder.clipToOutline = true
        binding.viewGradient.visibility = View.VISIBLE
        animation = ObjectAnimator.ofFloat(binding.viewGradient, "rotation", 0f, 360f)
        // The animation makes a full turn every 2000 ms, repeating forever. The linear
        // interpolator keeps the speed constant, so there is no easing pause at each wrap.
        animation?.repeatCount = ObjectAnimator.INFINITE
        animation?.interpolator = LinearInterpolator()
        animation?.duration = 2000
        animation?.start()
    }

    private fun stopPlaceBetAnimation() {
        // cancel() returns Unit, so the also block runs whenever an animator exists. With no
        // animator, the gradient's visibility is left unchanged.
        animation?.cancel()?.also { binding.viewGradient.visibility = View.INVISIBLE }
    }

    private fun getTextColorId(
        oddStatus: OutcomePresentationModel.Odd.OddStatus,
        odd: OutcomePresentationModel.Odd,
        isMulti: Boolean
    ): Int {
        // Yellow is chosen only when the status is USUAL, the odd fits the combo boost and the row
        // is in multi mode. For example, NEW_MORE with the boost still takes the status colour.
        val isMakingVariety = odd.isFitsComboBoost
        return ContextCompat.getColor(
            context, if (oddStatus == OutcomePresentationModel.Odd.OddStatus.USUAL && isMakingVariety && isMulti) {
                R.color.yellow
            } else {
                orDefaultColorRes(oddStatus.color)
            }
        )
    }

    private fun orDefaultColorRes(colorRes: Int?): Int {
        return colorRes ?: ContextCompat.getColor(context, R.color.dtWhite)
    }

    /**
     * The Pair carries the odd together with whether the slip is in multi mode. In multi mode the
     * inner background is hidden.
     */
    fun setOdd(oddIsMulti: Pair<OutcomePresentationModel.Odd, Boolean>) {
        val odd = oddIsMulti.first
        val isMulti = oddIsMulti.second
        binding.innerBackground.visibility = if (isMulti) View.GONE else View.VISIBLE
        if(odd.oddStatus.color != null && !animationIsPlaying) {
            binding.coeffTextView.setTextColor(getTextColorId(odd.oddStatus, odd, isMulti))
        }

        val format = appPrefs.oddsFormat.get()
        // A null newOdds keeps the previously shown coefficient text.
        odd.newOdds?.let {
            binding.coeffTextView.text = oddsToString(it, format)
        }

        if(odd.oldOdds != null && !animationIsPlaying) {
            odd.oldOdds?.let { binding.oldCoeffTextView.text = oddsToString(it, format) }
        }

        when (odd.oddStatus) {
            OutcomePresentationModel.Odd.OddStatus.USUAL -> {
                binding.coeffTextView.visibility = View.VISIBLE
                if (!animationIsPlaying) {
                    binding.oldCoefLayout.visibility = View.GONE
                }
            }
            OutcomePresentationModel.Odd.OddStatus.NEW_MORE -> {
                binding.coeffTextView.visibility = View.VISIBLE
                binding.oldCoefLayout.visibility = View.VISIBLE
                // The guard stops repeated updates with the same status from restarting the
                // animation mid-fade.
                if(!animationIsPlaying) startAnimation(odd, isMulti)
            }
            OutcomePresentationModel.Odd.OddStatus.OLD_MORE -> {
                binding.coeffTextView.visibility = View.VISIBLE
                binding.oldCoefLayout.visibility = View.VISIBLE
                if(!animationIsPlaying) startAnimation(odd, isMulti)
            }
            OutcomePresentationModel.Odd.OddStatus.NEW_NULL -> {
                // Cancelling here stops the fade from starting, because the first animator's
                // cancel handler marks it cancelled and its end handler then skips the fade.
                animationOdds?.cancel()
                binding.oldCoefLayout.visibility = View.GONE
                binding.coeffTextView.visibility = View.GONE
            }
            OutcomePresentationModel.Odd.OddStatus.NOT_THE_SAME -> {
                // Cancelling resets animationIsPlaying and hides the old odds, and then the fixed
                // colour of this status is applied.
                animationOdds?.cancel()
                if(OutcomePresentationModel.Odd.OddStatus.NOT_THE_SAME.color != null){
                    binding.coeffTextView.setTextColor(
                        ContextCompat.getColor(context, OutcomePresentationModel.Odd.OddStatus.NOT_THE_SAME.color!!)
                    )
                }
                binding.oldCoefLayout.visibility = View.GONE
                binding.coeffTextView.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    private fun startAnimation(odd: OutcomePresentationModel.Odd, isMulti: Boolean) {
        animationIsPlaying = true
        // The object animator targets alpha 1 from 1, so the first stage is only a 2000 ms hold
        // with the old odds visible. The fade starts in its end handler. A full run lasts 2000 +
        // 800 = 2800 ms before stopAnimation is called.
        binding.oldCoefLayout.alpha = 1f
        binding.oldCoefLayout.visibility = View.VISIBLE
        animationOdds = ObjectAnimator.ofFloat(binding.oldCoefLayout, "alpha", 1f).also {

            // This is local to each run, so cancelling one sequence never affects a later one.
            var cancelled = false
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    // The fade uses the view's property animator, not animationOdds. Once it
                    // starts, cancelling animationOdds no longer stops it, and stopAnimation still
                    // runs when it ends or is cancelled.
                    binding.oldCoefLayout.animate()
                            .alpha(0f)
                            .setDuration(800)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    stopAnimation(odd, isMulti)
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    stopAnimation(odd, isMulti)
                                }
                            })
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                    binding.oldCoefLayout.visibility = View.GONE
                    animationIsPlaying = false
                }

                override fun onAnimationRepeat(animation: Animator) {}

            })

            it.duration = 2000
            it.start()
        }
    }



    /**
     * Restores the resting state: the old odds are hidden and the colour is recomputed as if the
     * status were USUAL, so the combo-boost yellow can return.
     */
    internal fun stopAnimation(odd: OutcomePresentationModel.Odd, isMulti: Boolean) {
        binding.oldCoefLayout.visibility = View.GONE
        binding.coeffTextView.setTextColor(
            getTextColorId(OutcomePresentationModel.Odd.OddStatus.USUAL, odd, isMulti)
        )
        animationIsPlaying = false
    }

    fun setOutcomeStatus(status: OutcomePresentationModel.OutcomeStatus) {
        // The detailed status text replaces the time text, and the status text replaces the common
        // coefficient text. Each pair is mutually exclusive.
        status.detailedStatusText?.let { binding.detailedStatusText.setText(it) }
        binding.detailedStatusText.visibility =
            if (status.detailedStatusText != null) View.VISIBLE else View.GONE
        binding.timeTextView.visibility =
            if (status.detailedStatusText == null) View.VISIBLE else View.GONE
        if (status.statusText != null) {
            binding.statusText.setText(status.statusText!!)
            // Without a statusTextColor, the status text keeps the colour it had before.
            status.statusTextColor?.let {
                binding.statusText.setTextColor(
                    ContextCompat.getColor(context, it),
                )
            }
        }
        binding.statusText.visibility =
            if (status.statusText != null) View.VISIBLE else View.GONE
        binding.commonCoefText.visibility =
            if (status.statusText == null) View.VISIBLE else View.GONE

        binding.scoreTextView.visibility =
            if (status.scoreVisibility) View.VISIBLE else View.GONE

        binding.marketTextView.visibility =
            if (status.marketVisibility) View.VISIBLE else View.GONE

        binding.binImageView.visibility =
            if (status.binVisibility) View.VISIBLE else View.GONE

        // Any status other than ACTIVE_LIVE or ACTIVE_LINE stops a pending odds-change sequence.
        if (status != OutcomePresentationModel.OutcomeStatus.ACTIVE_LIVE && status != OutcomePresentationModel.OutcomeStatus.ACTIVE_LINE) {
            animationOdds?.cancel()
        }
        // COMPLETE keeps the green circle, even though it is dimmed and blocks selection below.
        binding.sportImageView.setBackgroundResource(if (status == OutcomePresentationModel.OutcomeStatus.CLOSED || status == OutcomePresentationModel.OutcomeStatus.CANCELED || status == OutcomePresentationModel.OutcomeStatus.DEACTIVATED_MARKET) R.drawable.bg_circle_gray else R.drawable.bg_circle_grad_green)

        val alpha =
            if (status == OutcomePresentationModel.OutcomeStatus.CLOSED || status == OutcomePresentationModel.OutcomeStatus.CANCELED || status == OutcomePresentationModel.OutcomeStatus.COMPLETE || status == OutcomePresentationModel.OutcomeStatus.DEACTIVATED_MARKET) 0.5f else 1.0f
        binding.innerBackground.alpha = alpha
        setAlphaToInnerItems(alpha)
        // This must be assigned before setItemChosen is called below, because that call reads it.
        selectionBlocked =
            status == OutcomePresentationModel.OutcomeStatus.CLOSED ||
                status == OutcomePresentationModel.OutcomeStatus.CANCELED ||
                status == OutcomePresentationModel.OutcomeStatus.COMPLETE ||
                status == OutcomePresentationModel.OutcomeStatus.DEACTIVATED_MARKET

        if (status != OutcomePresentationModel.OutcomeStatus.CLOSED &&
            status != OutcomePresentationModel.OutcomeStatus.CANCELED &&
            status != OutcomePresentationModel.OutcomeStatus.DEACTIVATED_MARKET
        ) {
            // The last selection is re-applied under the updated block. For example, a chosen
            // COMPLETE row drops to the plain background with zero elevation.
            setItemChosen(isChosen)
        } else {
            binding.innerBackground.setBackgroundResource(R.drawable.bg_bet_item)
            binding.background.elevation = 0f
        }
    }

    /**
     * Only these views are dimmed. The coefficient, status, market and time texts keep full alpha.
     */
    private fun setAlphaToInnerItems(alpha: Float) {
        binding.sportImageView.alpha = alpha
        binding.eventHotIcon.alpha = alpha
        binding.groupOfBadges.alpha = alpha
        binding.detailedStatusText.alpha = alpha
        binding.scoreAndTeamsGroup.alpha = alpha
    }

    fun setAcceptAction(action: (() -> Unit)?) {
        // A listener is attached even when the action is null, so the button stays clickable and a
        // tap does nothing. The same applies to the delete and click setters.
        binding.acceptButton.setOnClickListener {
            action?.invoke()
        }
    }

    fun setDeleteAction(action: (() -> Unit)?) {
        binding.binImageView.setOnClickListener {
            action?.invoke()
        }
    }

    fun setClickAction(action: (() -> Unit)?) {
        // This receives clicks after the touch listener from isNeedTouch, because that listener
        // returns false.
        binding.root.setOnClickListener {
            action?.invoke()
        }
    }

}
