/*
 * Shows stacked snackbar-style popups built with the Balloon library, anchored to a
 * caller-supplied holder view. Success, error and warning snacks share createBaseBalloon, which
 * builds the popup, appends it to the balloons list, shows it below the holder and vibrates with
 * the chosen effect. The gambling snack is shown above the holder, and its view is kept in the
 * gamblingSnack field while it is up. Each time a popup finishes initializing, moveSnacksDown
 * shifts the earlier popups by offsets summed from their heights. Closing the gambling snack runs
 * moveSnacksUp, which recomputes those offsets without it.
 */
package com.fenlabex.bet20.architecture.core.view.snacks

import androidx.compose.runtime.Stable
import androidx.constraintlayout.widget.ConstraintLayout
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrationEffect
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrator
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.common.utlis.toPix
import android.view.View
import kotlin.math.roundToInt

/**
 * Gap, in dp, added per snack when moveSnacksDown and moveSnacksUp sum the heights of the snacks
 * shown after one.
 */
private const val BALLOON_VERTICAL_MARGIN_DP = 8
/**
 * Gap, in dp, added once when the second-to-last snack is pushed below the newest one.
 */
const val TOP_MARGIN_FOR_FIRST_SNACK_DP = 8

class BalloonSnack(
    private val resourceProvider: ResourceProvider,
    private val vibrator: CustomVibrator
) {

    /**
     * Content view of the gambling snack while it is shown, and null otherwise; while it is set,
     * its height is added to each offset that moveSnacksDown applies.
     */
    private var gamblingSnack: View? = null

    /**
     * Normal snacks currently shown, in the order they were shown; add appends, so the newest is
     * always last, which the offset math relies on.
     */
    private val balloons = mutableListOf<Balloon>()

    private fun createBaseBalloon(
        snackHolder: View,
        duration: LengthOfBalloonSnack,
        layout: Int,
        message: MessageResourceType,
        icon: BalloonIcon,
        vibrationEffect: CustomVibrationEffect?,
        actionClick: ((Balloon) -> Unit)? = null,
    ): Balloon {
        // The transparent background, hidden arrow and full width ratio leave only the inflated
        // layout visible; the auto-dismiss duration is in milliseconds, so SHORT closes after 2000
        // ms.
        val balloon = Balloon.Builder(snackHolder.context).apply {
            setIsVisibleArrow(false)
            setArrowSize(0)
            setMarginHorizontal(14)
            setDismissWhenTouchOutside(false)
            setWidthRatio(1.0f)
            setHeight(BalloonSizeSpec.WRAP)
            setBackgroundColor(
                resourceProvider.getColor(
                    R.color.transparent
                )
            )
            setBalloonAnimationStyle(R.style.BalloonShowingAnimation)
            setLayout(layout)
            setAutoDismissDuration(duration.length)
            setLifecycleOwner(lifecycleOwner)
        }.build()

        balloon.apply {
            // Receives the new popup's content view, whose height moveSnacksDown uses for the
            // second-to-last snack's offset.
            setOnBalloonInitializedListener {
                moveSnacksDown(it, snackHolder)
            }
            // A swipe only dismisses; a click dismisses first and then hands the balloon to the
            // caller's actionClick, if one was given.
            setOnBalloonTouchListener(
                OnlyUpSwipeListener(
                    actionSwipe = {
                        this@apply.dismiss()
                    },
                    actionClick = {
                        this@apply.dismiss()
                        actionClick?.invoke(this@apply)
                    }
                )
            )
            // This keeps the list in step with what is on screen; the remaining snacks are not
            // repositioned here.
            setOnBalloonDismissListener {
                balloons.remove(balloon)
            }

            getTextView(R.id.titleText)?.text = getText(message)
            getImageView(R.id.icon)?.setImageResource(icon.icon)

            // The balloon is added before showing, so it is already the last entry when its
            // initialized listener runs moveSnacksDown.
            balloons.add(this)

            showAlignBottom(snackHolder)

            vibrationEffect?.let {
                vibrator.vibrate(it)
            }
        }
        return balloon
    }

    fun createBalloonSuccessSnack(
        message: MessageResourceType,
        actionMessage: MessageResourceType? = null,
        duration: LengthOfBalloonSnack,
        snackHolder: View,
        icon: BalloonIcon,
        actionClick: ((Balloon) -> Unit)? = null,
    ) {
        // The action text is set after the popup is shown: it is visible with actionMessage when
        // one is given, and gone otherwise.
        createBaseBalloon(
            snackHolder = snackHolder,
            duration = duration,
            layout = R.layout.view_snackbar,
            message = message,
            icon = icon,
            vibrationEffect = CustomVibrationEffect.SUCCESS,
            actionClick = actionClick
        ).getTextView(R.id.actionText)?.apply {
            actionMessage?.let {
                text = getText(it)
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    fun createBalloonErrorSnack(
        message: MessageResourceType,
        duration: LengthOfBalloonSnack,
        snackHolder: View,
        icon: BalloonIcon,
    ) {
        // Works like the success snack but without action text or a click callback, using the
        // error layout and the FAILURE vibration.
        createBaseBalloon(
            snackHolder = snackHolder,
            duration = duration,
            layout = R.layout.view_snackbar_error,
            message = message,
            icon = icon,
            vibrationEffect = CustomVibrationEffect.FAILURE
        )
    }

    fun createBalloonWarningSnack(
        message: MessageResourceType,
        duration: LengthOfBalloonSnack,
        snackHolder: View,
        icon: BalloonIcon,
    ) {
        // The warning snack also vibrates with FAILURE; only its layout differs from the error
        // snack.
        createBaseBalloon(
            snackHolder = snackHolder,
            duration = duration,
            layout = R.layout.view_snackbar_warning,
            message = message,
            icon = icon,
            vibrationEffect = CustomVibrationEffect.FAILURE
        )
    }

    fun createGamblingSnack(
        snackHolder: View,
        actionClick: (() -> Unit)? = null
    ) {

        // Unlike the other snacks, this one is not added to balloons, is shown above the holder
        // instead of below, and stays up for EXTRA_LONG (5000 ms).
        Balloon.Builder(snackHolder.context).apply {
            setIsVisibleArrow(false)
            setArrowSize(0)
            setLayout(R.layout.view_snackbar_gambling)
            setMarginHorizontal(14)
            setHeight(BalloonSizeSpec.WRAP)
            setDismissWhenTouchOutside(false)
            setDismissWhenClicked(true)
            setBackgroundColor(resourceProvider.getColor(R.color.transparent))
            setBalloonAnimationStyle(R.style.BalloonShowingAnimation)
            setAutoDismissDuration(LengthOfBalloonSnack.EXTRA_LONG.length)
            setLifecycleOwner(lifecycleOwner)
        }.build().apply {
            // Tapping the hint text runs the caller's action before dismissing; a tap elsewhere on
            // the root view only dismisses.
            getTextView(R.id.hintText)?.apply {
                setOnClickListener {
                    actionClick?.invoke()
                    dismiss()
                }
            }
            findView<ConstraintLayout>(R.id.gamblingRootView)?.apply {
                setOnClickListener {
                    dismiss()
                }
            }
            apply {
                setOnBalloonInitializedListener {
                    // Storing the view here makes later moveSnacksDown calls add its height to
                    // every offset.
                    gamblingSnack = it
                    moveSnacksDown(it, snackHolder)
                }
                setOnBalloonTouchListener(
                    OnlyUpSwipeListener(
                        actionSwipe = {
                            this@apply.dismiss()
                        }
                    )
                )
                setOnBalloonDismissListener {
                    // The field is cleared before moveSnacksUp so the gambling snack's height
                    // stays out of the recomputed offsets.
                    gamblingSnack = null
                    moveSnacksUp(snackHolder)
                }
                showAlignTop(snackHolder)
            }
        }
    }

    sealed class MessageResourceType {
        data class MessageId(val messageId: Int) : MessageResourceType()
        data class Message(val message: String) : MessageResourceType()
    }

    @Stable
    enum class LengthOfBalloonSnack(val length: Long) {
        EXTRA_LONG(5000), LONG(3000), SHORT(2000)
    }

    @Stable
    enum class BalloonIcon(val icon: Int) {
        SUCCESS(R.drawable.ic_success),
        ERROR(R.drawable.ic_snack_error),
        ALERT_ROUND(R.drawable.ic_snack_warning),
        ALERT_TRIANGLE(R.drawable.ic_alert_triangle),
        BIN(R.drawable.ic_bin),
        PAUSE(R.drawable.ic_snack_pause),
        FLAG(R.drawable.ic_snack_flag),
        EMAIL(R.drawable.ic_email_confirmed)
    }

    /**
     * Resolves a resource id through resourceProvider, or returns the literal string unchanged.
     */
    private fun getText(type: MessageResourceType): String {
        return when (type) {
            is MessageResourceType.MessageId -> resourceProvider.getString(type.messageId)
            is MessageResourceType.Message -> type.message
        }
    }

    // Shifts the already shown snacks down so the newly shown one (and the gambling snack, if any) stays visible.
    private fun moveSnacksDown(currentSnackView: View, snackHolder: View) {
        // The newest snack is skipped unless the gambling snack is up. The second-to-last snack is
        // offset by one TOP_MARGIN_FOR_FIRST_SNACK_DP gap plus the newest snack's height. Older
        // snacks are offset by the sum, over indices 1 to lastIndex - index, of each snack's
        // height plus BALLOON_VERTICAL_MARGIN_DP. For example, with three snacks of height h and
        // no gambling snack, index 0 gets 2h plus two margins, and index 1 gets h plus one
        // first-snack margin.
        if (balloons.isNotEmpty()) {
            balloons.forEachIndexed { index, balloon ->
                if (
                    index != balloons.lastIndex ||
                    gamblingSnack != null
                ) {
                    var updateAmount = 0
                    if (index == balloons.lastIndex - 1) {
                        updateAmount += (balloons.lastIndex - index) * TOP_MARGIN_FOR_FIRST_SNACK_DP.toPix()
                        // When the gambling snack is up, the newest balloon's window height is
                        // used; otherwise the height of the view passed from the initialized
                        // listener is used.
                        updateAmount += gamblingSnack?.let {
                            balloons.last().bodyWindow.contentView.height
                        } ?: currentSnackView.height
                    } else updateAmount += balloons.mapIndexed { i, b ->
                        if (i != 0 && i <= balloons.lastIndex - index) {
                            b.getContentView().height + BALLOON_VERTICAL_MARGIN_DP.toPix()
                        } else 0
                    }.sum()
                    gamblingSnack?.let { updateAmount += it.height }

                    // The computed amount is the y offset from the holder; x keeps the current
                    // content position, and -1 for width and height leaves the window size
                    // unchanged.
                    balloon.bodyWindow.update(
                        snackHolder,
                        balloon.bodyWindow.contentView.x.roundToInt(),
                        updateAmount,
                        -1, -1
                    )
                }
            }
        }
    }

    private fun moveSnacksUp(snackHolder: View) {
        if (balloons.isNotEmpty()) {
            // Uses the same sum as the older-snack case in moveSnacksDown, but for every snack and
            // with no gambling height. For the last snack the range 1 to 0 is empty, so it returns
            // to offset 0. For example, with two snacks of height h, index 0 gets h plus one
            // margin.
            balloons.forEachIndexed { index, balloon ->
                var updateAmount = 0
                updateAmount += balloons.mapIndexed { i, b ->
                    if (i != 0 && i <= balloons.lastIndex - index) b.getContentView().height +
                            BALLOON_VERTICAL_MARGIN_DP.toPix()
                    else 0
                }.sum()

                balloon.bodyWindow.update(
                    snackHolder,
                    balloon.bodyWindow.contentView.x.roundToInt(),
                    updateAmount,
                    -1, -1
                )
            }
        }
    }
}
