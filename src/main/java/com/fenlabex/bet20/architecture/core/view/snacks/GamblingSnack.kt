/*
 * Shows a top-aligned Balloon popup that warns about gambling addiction and offers a tappable
 * hint. The one method builds the balloon and fills three text views of its layout from string
 * resources. It then wires the hint to the caller's action and shows the balloon above the holder
 * view.
 */
package com.fenlabex.bet20.architecture.core.view.snacks

import android.view.View
import android.widget.TextView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GamblingSnack : KoinComponent {
    /**
     * Injected through Koin, so Koin must be started before the first call.
     */
    private val resourceProvider: ResourceProvider by inject()

    fun createBalloonSnack(
        duration: BalloonSnack.LengthOfBalloonSnack,
        snackHolder: View,
        action: (() -> Unit)? = null,
    ) {
        val balloon: Balloon = Balloon.Builder(snackHolder.context)
            .setIsVisibleArrow(false)
            .setArrowSize(0)
            .setMarginHorizontal(14)
            .setDismissWhenTouchOutside(false)
            .setDismissWhenClicked(true)
            .setWidthRatio(1.0f)
            .setHeight(BalloonSizeSpec.WRAP)
            .setBackgroundColor(resourceProvider.getColor(R.color.transparent))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLayout(R.layout.view_snackbar_gambling)
            .setAutoDismissDuration(duration.length)
            .apply { setLifecycleOwner(lifecycleOwner) }
            .build()

        balloon.getContentView().findViewById<TextView>(R.id.titleText)
            ?.setText(resourceProvider.getString(R.string.gambling_may_cause_an_addiction))

        balloon.getContentView().findViewById<TextView>(R.id.subtitleText)
            ?.setText(resourceProvider.getString(R.string.please_play_responsibly))

        balloon.getContentView().findViewById<TextView>(R.id.hintText)?.apply {
            text = resourceProvider.getString(R.string.press_here_for_exclusion)

            // The caller's action runs before the balloon is dismissed. With a null action,
            // tapping the hint only dismisses the balloon.
            setOnClickListener {
                action?.invoke()
                balloon.dismiss()
            }
        }

        balloon.showAlignTop(snackHolder)
    }
}
