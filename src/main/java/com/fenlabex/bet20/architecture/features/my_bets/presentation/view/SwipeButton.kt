/*
 * Implements a swipe-to-confirm track that also shows an amount label and a loading state. sliding
 * takes each touch event, drags the arrow and done buttons together, crossfades them while
 * darkening an overlay, and calls animateToEnd once the finger nears the right edge.
 * animateToStart and setButtonToStart send both buttons back to the 6F.toPix() start offset. Those
 * three animating methods share one AnimatorSet field and cancel the running set before starting
 * their own. setAmountText colors the amount for three seconds through a coroutine job, and the
 * loading pair dims the view and spins a gradient until cancelled.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.toPix
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.my_bets.presentation.models.AmountStatus
import com.fenlabex.bet20.databinding.ViewSwipeButtonBinding
import com.fenlabex.core.utils.formatAmount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwipeButton : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: ViewSwipeButtonBinding

    /**
     * Recomputed on every sliding call and null until the first one; true means the drag reached
     * the end zone.
     */
    var isRightSide: Boolean? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Pending reset of the amount color and arrows, replaced on each highlighted amount so only
     * the latest timer fires.
     */
    private var toDefaultJob: Job? = null
    /**
     * Held so a second playLoadingAnimation or cancelLoadingAnimation can stop the infinite spin.
     */
    private var loadingAnimator: ObjectAnimator? = null

    /**
     * Arrow x at the first sliding call; the buttons only follow the finger once it is past this
     * point plus half the arrow width.
     */
    private var initialX: Float? = null

    init {
        inflateSelf(R.layout.view_swipe_button)
        binding = ViewSwipeButtonBinding.bind(this)

        binding.cashoutText.text = binding.cashoutText.text.toString() + " "
        // The loader copy is built from cashoutText, which already has the space appended, so both
        // labels read the same.
        binding.cashoutTextLoader.text = binding.cashoutText.text.toString() + " "

        // Both buttons share one x so they overlap, and only their alphas decide which one shows.
        binding.arrowButton.x = 6F.toPix()
        binding.doneButton.x = 6F.toPix()
    }

    fun sliding(event: MotionEvent) {
        // True when the finger plus half the arrow passes the track's right edge while the arrow's
        // center is still inside, e.g. track 300 and arrow 60: a finger at 280 gives 310 > 300,
        // and an arrow x of 200 gives a center of 230 < 300.
        isRightSide = (event.x + binding.arrowButton.width / 2) > binding.buttonContainer.width
                && binding.arrowButton.x + binding.arrowButton.width / 2 < binding.buttonContainer.width

        // A finger back within half an arrow width of the left edge, while the arrow is away from
        // x = 0, snaps both buttons to the start below.
        val needToReturn =
            event.x < binding.arrowButton.width / 2 && binding.arrowButton.x > 0

        if (initialX == null) {
            initialX = binding.arrowButton.x
        }

        // Drags only while the finger is past the starting point and far enough from the right
        // edge that the arrow stays inside; for the overlay, a finger at 60% of the width gives
        // (0.6 - 0.2) * 1.25 = 0.5, reaching 1 at the edge.
        if (event.x > initialX!! + binding.arrowButton.width / 2 &&
            event.x + binding.arrowButton.width / 2 < binding.buttonContainer.width
        ) {
            // Overlay fades in once the finger passes 20% of the track width
            binding.overlay.alpha =
                if (event.x > (binding.buttonContainer.width * 0.20F)) (event.x / binding.buttonContainer.width - 0.2F) * 1.25F else 0F
            // Puts the arrow's right edge 18F.toPix() ahead of the finger; the done button mirrors
            // it.
            binding.arrowButton.x =
                event.x - binding.arrowButton.width + 18F.toPix()

            binding.doneButton.x =
                event.x - binding.arrowButton.width + 18F.toPix()
            // Crossfades only between 30% and 70% of the track: the arrow alpha falls from about
            // 0.57 to 0 and the done alpha (x/w - 0.3) * 2.5 rises from 0 to 1; outside that band
            // the last values remain.
            if (event.x > (binding.buttonContainer.width * 0.3F) && event.x < (binding.buttonContainer.width * 0.7F)) {
                binding.arrowButton.alpha =
                    1 - event.x / binding.buttonContainer.width * 1.4285715F
                binding.doneButton.alpha =
                    (event.x / binding.buttonContainer.width - 0.3F) * 2.5F
            }

        }

        // Runs after the drag block, so the jump to the end overrides any position set just above.
        if (isRightSide == true) {
            animateToEnd()
        }

        // Checked last, so the snap back overrides positions written earlier in the same event.
        if (needToReturn) {
            binding.arrowButton.x = 6F.toPix()
            binding.doneButton.x = 6F.toPix()
        }
    }

    /**
     * Moves the buttons smoothly from wherever the drag left them and resets all alphas in 300 ms,
     * unlike setButtonToStart, which jumps.
     */
    fun animateToStart() {
        // Stops a running end or reset set so its alpha animators don't keep writing over this
        // one.
        cancelAnimation()
        val valueAnimator = ValueAnimator.ofFloat(binding.arrowButton.x, 6F.toPix()).apply {
            addUpdateListener {
                binding.arrowButton.x = it.animatedValue as Float
            }
        }

        val finalDoneX = 6F.toPix()
        val valueDoneAnimator = ValueAnimator.ofFloat(binding.doneButton.x, finalDoneX).apply {
            addUpdateListener {
                binding.doneButton.x = it.animatedValue as Float
            }
        }

        val animatorOverl = ObjectAnimator.ofFloat(binding.overlay, "alpha", 0F)
        val animatorAlphaButton = ObjectAnimator.ofFloat(binding.arrowButton, "alpha", 1F)
        val animatorAlphaDoneButton = ObjectAnimator.ofFloat(binding.doneButton, "alpha", 0F)

        animatorSet = AnimatorSet().apply {
            playTogether(
                animatorOverl,
                valueDoneAnimator,
                valueAnimator,
                animatorAlphaButton,
                animatorAlphaDoneButton
            )
            this?.duration = 300L
            this?.interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * Places both buttons at the end at once and fades only the alphas, so the done button shows
     * and the overlay becomes fully opaque.
     */
    private fun animateToEnd() {
        cancelAnimation()

        binding.arrowButton.x =
            binding.buttonContainer.width - binding.arrowButton.width + 6F.toPix()
        binding.doneButton.x =
            binding.buttonContainer.width - binding.arrowButton.width + 6F.toPix()

        val animatorOverl = ObjectAnimator.ofFloat(binding.overlay, "alpha", 1F)
        val animatorAlphaButton = ObjectAnimator.ofFloat(binding.arrowButton, "alpha", 0F)
        val animatorAlphaDoneButton = ObjectAnimator.ofFloat(binding.doneButton, "alpha", 1F)

        animatorSet = AnimatorSet().apply {
            playTogether(animatorOverl, animatorAlphaButton, animatorAlphaDoneButton)
            this?.duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * The infinite spin in loadingAnimator is not part of this set and keeps running.
     */
    private fun cancelAnimation() {
        animatorSet?.let {
            animatorSet?.cancel()
        }

    }

    /**
     * Formats once and writes to both the normal and the loader label so the amount reads the same
     * in the loading state.
     */
    fun setAmountText(amount: Float?, currencyCode: String, amountStatus: AmountStatus) {
        val amountString = formatAmount(amount, currencyCode)
        binding.amountText.text = amountString
        binding.amountTextLoader.text = amountString
        setColorAmount(amountStatus)
    }

    /**
     * Only NEW_MORE and OLD_MORE change anything; USUAL leaves the current colors, and any pending
     * reset still fires.
     */
    private fun setColorAmount(amountStatus: AmountStatus) {
        if (amountStatus == AmountStatus.NEW_MORE || amountStatus == AmountStatus.OLD_MORE) {
            binding.amountText.setTextColor(ContextCompat.getColor(context, amountStatus.color))
            binding.amountTextLoader.setTextColor(ContextCompat.getColor(context, amountStatus.color))

            binding.imageArrow.visibility = View.VISIBLE
            binding.imageArrowLoader.visibility = View.VISIBLE

            amountStatus.imageArrow?.let {
                binding.imageArrow.setImageDrawable(ContextCompat.getDrawable(context, it))
                binding.imageArrowLoader.setImageDrawable(ContextCompat.getDrawable(context, it))
            }

            // Cancelling first restarts the three-second window on each change, so an earlier
            // timer cannot clear a newer highlight early.
            toDefaultJob?.cancel()
            toDefaultJob = CoroutineScope(Dispatchers.Main).launch {
                delay(3_000)
                // INVISIBLE rather than GONE keeps the arrows' layout space.
                binding.imageArrow.visibility = View.INVISIBLE
                binding.imageArrowLoader.visibility = View.INVISIBLE
                binding.amountText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        AmountStatus.USUAL.color
                    )
                )
                binding.amountTextLoader.setTextColor(
                    ContextCompat.getColor(
                        context,
                        AmountStatus.USUAL.color
                    )
                )
            }
        }
    }

    /**
     * Reaches the same end state as animateToStart, but the buttons jump to the start, and with no
     * duration set the fades use the animators' default length.
     */
    private fun setButtonToStart() {
        cancelAnimation()

        binding.arrowButton.x = 6F.toPix()
        binding.doneButton.x = 6F.toPix()

        val animatorOverl = ObjectAnimator.ofFloat(binding.overlay, "alpha", 0F)
        val animatorAlphaButton = ObjectAnimator.ofFloat(binding.arrowButton, "alpha", 1F)
        val animatorAlphaDoneButton = ObjectAnimator.ofFloat(binding.doneButton, "alpha", 0F)

        animatorSet = AnimatorSet().apply {
            playTogether(animatorOverl, animatorAlphaButton, animatorAlphaDoneButton)
            start()
        }

    }

    /**
     * The half opacity and the clipped gradient holder mark the loading state;
     * cancelLoadingAnimation restores both after its fade.
     */
    fun playLoadingAnimation() {
       binding.root.alpha = 0.5F
        binding.viewGradientHolder.clipToOutline = true
        binding.viewGradientHolder.visibility = View.VISIBLE

        // Cancelling the previous spin first keeps repeated calls from stacking rotations on the
        // same view.
        loadingAnimator?.cancel()
        loadingAnimator = ObjectAnimator.ofFloat(
            binding.viewGradient, "rotation", 0f, 360f
        ).apply {
            // Spins until loading is cancelled; the holder is hidden then.
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 2000
            start()
        }

        setButtonToStart()
    }

    /**
     * Fades the holder over 400 ms and only then hides it and stops the spin; setButtonToStart
     * below runs at once rather than after the fade.
     */
    fun cancelLoadingAnimation() {
        ObjectAnimator.ofFloat(
            binding.viewGradientHolder, "alpha", 0f
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.viewGradientHolder.visibility = View.INVISIBLE
                    binding.viewGradient.clearAnimation()
                    loadingAnimator?.cancel()
                    loadingAnimator = null
                    // Returns the holder and root alpha to 1 so the next playLoadingAnimation
                    // starts from full visibility before setting the root back to 0.5.
                    binding.viewGradientHolder.alpha = 1F
                    binding.root.alpha = 1F
                }
            })
            duration = 400
            interpolator = LinearInterpolator()
            start()
        }

        setButtonToStart()
    }
}
