/*
 * A floating bet-slip badge showing how many outcomes are selected and their combined odds; it
 * fades in when the count rises above zero and fades out when it returns to zero. Callers push
 * state through refreshData, which picks the background and texts and reports add or remove
 * transitions to a callback by comparing against previousCount. The isShowedCoupon field has
 * inverted meaning: it is true while the badge is hidden. changeCouponPositionForForecast slides
 * the shadow layout upward through animatePosition, and showComboBoostOdd hosts Compose flying
 * text.
 */
package com.fenlabex.bet20.architecture.features.couponView.presentation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.toDpi
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponDomainModel
import com.fenlabex.bet20.databinding.ViewCouponBinding
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.utils.oddsToString
import com.fenlabex.core_ui.presentation.components.text.ComboBoostFlyingOdd
import com.fenlabex.core_ui.presentation.components.text.FlyingTextContainer
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.preferences.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Raised offset for the FORECAST position, passed through toDpi when the enum is built.
 */
private const val COUPON_MARGIN_FORECAST_BTN = 72f

class CouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), KoinComponent {

    private val TAG = "CouponView"


    /**
     * True while the badge is hidden (including at start) and set false once fade-in begins;
     * hideCouponAnim's end listener reads it too.
     */
    private var isShowedCoupon: Boolean = true
    /**
     * -1 means no count is known yet, so the first authenticated refresh produces no transition
     * callback.
     */
    private var previousCount = -1
    private val appPrefs : AppPrefs by inject()
    /**
     * Current target of animatePosition; a request for the same position is ignored.
     */
    private var position = CouponViewPosition.DEFAULT
    /**
     * Kept so a running slide can be cancelled before a new one starts.
     */
    private var positionAnim: ObjectAnimator? = null

    private val binding = ViewCouponBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The view starts hidden: the shadow layout is GONE and alpha fades to 0, until refreshData
     * shows it.
     */
    init {
        binding.couponShadowLayout.visibility = View.GONE
        hideCouponAnim()
        binding.couponLayout.apply {
            setOnTouchListener(ListenersUtil.onTouch())
        }
    }

    /**
     * Clicks go to the inner couponLayout rather than this frame.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.couponLayout.setOnClickListener(l)
    }

    /**
     * Tab 0 moves the badge to FORECAST; any other value, including null, moves it to DEFAULT.
     */
    fun changeCouponPositionForForecast(tabPosition: Int?) {
        if (tabPosition == ForecastScreenCouponState.FORECAST_WITH_BTN_COUPON_POS.position) {
            animatePosition(CouponViewPosition.FORECAST)
        } else {
            animatePosition(CouponViewPosition.DEFAULT)
        }
    }

    /**
     * After 3 seconds on Main, turns an unset count into 0, so a later refresh that moves to 1
     * outcome reports true.
     */
    fun updateCount() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(3000L)
            if (previousCount == -1) previousCount = 0
        }
    }

    /**
     * Each call replaces the Compose content; remember keeps the state across recompositions, and
     * the assignment pushes the newest list.
     */
    fun showComboBoostOdd(odds: List<ComboBoostFlyingOdd>) {
        binding.comboBoostFlyingView.setContent {
            SoftLabTheme {
                val state = remember { mutableStateOf(odds) }
                state.value = odds
                FlyingTextContainer(
                    state,
                    100.dp,
                    R.string.boost
                )
            }
        }
    }

    fun refreshData(
        couponData: CouponDomainModel?,
        apiStatusIsEnabled: Boolean,
        isAuth: Boolean,
        oddsFormatType : OddsFormatType,
        fastBetStatus: (Boolean) -> Unit
    ) {
        val localCount = couponData?.betsCount ?: 0
        // For example, 0→1 gives true; 1→3 or 1→0 gives false; 2→3 or -1→1 gives null, which
        // suppresses the callback.
        val addEventSequence = when {
            previousCount == 1 && localCount > 1 -> false
            previousCount == 1 && localCount == 0 -> false
            previousCount == 0 && localCount == 1 -> true
            else -> null
        }
        // When not authenticated, only the shadow layout is hidden and previousCount is left
        // unchanged, so the next transition is measured from the last authenticated count.
        if (isAuth) {
            if (localCount > 0) {
                binding.couponShadowLayout.visibility = View.VISIBLE
                // Fades in only when the badge was hidden, so repeated refreshes do not restart
                // the animation.
                if (isShowedCoupon) {
                    isShowedCoupon = false
                    showCouponAnim()
                }
                // Uses the singular string for exactly one outcome and the plural otherwise.
                val outcomesString = context.getString(
                    if (localCount == 1) {
                        R.string.outcome
                    } else {
                        R.string.outcomes
                    }
                )
                if (apiStatusIsEnabled) {
                    // Status 2 shows yellow with outcomesOnPause; status 3 shows red with
                    // allOutcomesInactive and never calls the callback; any other value, including
                    // null, shows green with the odds.
                    when (couponData?.outcomesStatus) {
                        2 -> {
                            binding.couponLayout.setBackgroundResource(R.drawable.bg_coupon_yellow)
                            binding.coefTextView.setText(R.string.outcomesOnPause)
                            binding.countTextView.text = "$localCount $outcomesString"
                            addEventSequence?.let {
                                fastBetStatus.invoke(addEventSequence)
                            }
                        }
                        3 -> {
                            binding.couponLayout.setBackgroundResource(R.drawable.bg_coupon_red)
                            binding.coefTextView.setText(R.string.deleteOutcomes)
                            binding.countTextView.setText(R.string.allOutcomesInactive)
                        }
                        else -> {
                            binding.couponLayout.setBackgroundResource(R.drawable.bg_coupon_green)
                            binding.coefTextView.text = oddsToString(couponData?.sumOddsCoupon, appPrefs.oddsFormat.get())
                            binding.coefTextView.text = oddsToString(couponData?.sumOddsCoupon, oddsFormatType)
                            binding.countTextView.text = "$localCount $outcomesString"
                            addEventSequence?.let {
                                fastBetStatus.invoke(addEventSequence)
                            }
                        }
                    }
                } else {
                    // With the API status disabled, the badge is always yellow and paused,
                    // whatever outcomesStatus is, and fastBetStatus is not called.
                    binding.couponLayout.setBackgroundResource(R.drawable.bg_coupon_yellow)
                    binding.coefTextView.setText(R.string.outcomesOnPause)
                    binding.countTextView.text = "$localCount $outcomesString"
                }
            } else {
                // With zero outcomes, the fade-out and callback run only if the badge was shown,
                // so a 1→0 change reports false once.
                when (isShowedCoupon) {
                    false -> {
                        isShowedCoupon = true
                        hideCouponAnim()
                        addEventSequence?.let {
                            fastBetStatus.invoke(addEventSequence)
                        }
                    }
                    else -> { }
                }
            }
            // Stored for the next call's transition check.
            previousCount = localCount
        } else {
            binding.couponShadowLayout.visibility = View.GONE
        }
    }


    fun couponShadowLayoutIsVisible(isVisible: Boolean) {
        binding.couponShadowLayout.isVisible = isVisible
    }

    /**
     * Inverts the field, so this returns true while the badge is displayed.
     */
    fun isShowedCoupon() = !isShowedCoupon

    // Animations
    private fun showCouponAnim() {
        ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f).apply {
            duration = 400L
            start()
        }
    }

    /**
     * The listener is added after start but still receives the end event. If refreshData shows the
     * badge again during the 400 ms fade, isShowedCoupon is false by then and the shadow layout
     * stays visible.
     */
    private fun hideCouponAnim() {
        ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f).apply {
            duration = 400L
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isShowedCoupon) binding.couponShadowLayout.isVisible = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Slides from the current translationY, even mid-animation, to minus marginBottom. FORECAST
     * waits 150 ms, and the previous slide is cancelled. The position is recorded immediately, so
     * repeated requests during the 200 ms slide are ignored.
     */
    private fun animatePosition(position: CouponViewPosition) {
        if (this.position !== position) {
            val anim = ObjectAnimator.ofFloat(
                binding.couponShadowLayout,
                "translationY",
                binding.couponShadowLayout.translationY,
                -1 * position.marginBottom
            )
            anim.startDelay = when (position) {
                CouponViewPosition.FORECAST -> {
                    150L
                }
                else -> 0L
            }
            positionAnim?.cancel()
            positionAnim = anim
            anim.setDuration(200L)
            anim.start()
            this.position = position
        }
    }

    /**
     * Exposes the inner views to outside code.
     */
    var fab: View = binding.couponLayout
    var bottomView : View = binding.bottomView

    /**
     * DEFAULT keeps no offset; FORECAST lifts the shadow layout by its margin.
     */
    enum class CouponViewPosition(val marginBottom: Float) {
        DEFAULT(0f),
        FORECAST(COUPON_MARGIN_FORECAST_BTN.toDpi())
    }


    /**
     * Only FORECAST_WITH_BTN_COUPON_POS (0) is compared against tabPosition in this class.
     */
    enum class ForecastScreenCouponState(val position: Int) {
        FORECAST_COUPON_DEFAULT_POS(1),
        FORECAST_WITH_BTN_COUPON_POS(0)
    }
}
