/*
 * A touch listener that drags a view vertically and animates it either back to rest or out past
 * its parent's edge. A down event inside the view's hit rect starts tracking; move events shift
 * translationY, and up or cancel reset the state. When animations are off, or the touch began
 * outside the view, each move only reports a keyboard-hide request to the listener.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.utils

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

class SwipeDialogTouchListener(private val swipeView: View) : View.OnTouchListener {
    private var swipeListener: SwipeListener? = null
    private var startY = 0f
    private var tracking = false
    /**
     * Makes the snap animation run once per drag; it is cleared on up or cancel, or when the
     * animation target is zero.
     */
    private var isDragStarted = false

    /**
     * While false, a down event records nothing and every move is routed to onKeyboardHide.
     */
    var allowAnimations = false

    fun setSwipeListener(swipeListener: SwipeListener) {
        this.swipeListener = swipeListener
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean = event?.let {

        when (it.action) {

            MotionEvent.ACTION_DOWN -> {
                if (allowAnimations) {
                    val outRect = Rect()
                    swipeView.getHitRect(outRect)
                    // The hit rect is in the parent's coordinates, so this check assumes the
                    // events are in the same space.
                    if (outRect.contains(it.x.toInt(), it.y.toInt())) tracking = true
                    startY = it.y
                }
                true
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                tracking = false
                isDragStarted = false
                true
            }

            MotionEvent.ACTION_MOVE -> {
                if (tracking && allowAnimations) {
                    swipeView.translationY = it.y - startY
                    if (!isDragStarted) {
                        isDragStarted = true
                        // The snap decision uses the translation at the first move. With a height
                        // of 800, parentHeight is 850 and the threshold is 425, so a first move of
                        // 30 pixels animates back to 0.
                        v?.let { animateSwipeView(v.height + 50) }
                    }

                } else swipeListener?.onKeyboardHide()
                true
            }

            else -> false
        }
    } ?: false

    private fun animateSwipeView(parentHeight: Int) {
        // The view is dismissed when it has moved more than half of parentHeight up or down.
        // Integer division applies, so 851 gives a threshold of 425.
        val swipeOutThreshold = parentHeight / 2

        val currentTranslationY = swipeView.translationY

        val dest: Float = when {
            currentTranslationY < -swipeOutThreshold -> -parentHeight.toFloat()
            currentTranslationY > swipeOutThreshold  -> parentHeight.toFloat()
            else                                     -> 0f
        }

        if (dest == 0f) {
            // A return to rest allows the next move to run the snap check again.
            isDragStarted = false
        } else {
            swipeListener?.onDismissed()
        }

        val anim = ObjectAnimator.ofFloat(
            swipeView,
            "translationY",
            currentTranslationY,
            dest
        )
        anim.duration = 200
        anim.start()
    }

    /**
     * Moves the swipe view to the given vertical offset, as after the keyboard is hidden.
     */
    fun translateLayout(translationY: Int) {
        swipeView.translationY = translationY.toFloat()
    }

    interface SwipeListener {
        fun onDismissed()
        fun onKeyboardHide()
    }

}
