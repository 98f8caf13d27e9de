/*
 * Touch listener that tells an upward swipe from a tap by the vertical distance between finger
 * down and finger up.
 */
package com.fenlabex.bet20.architecture.core.view.snacks

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class OnlyUpSwipeListener(
    val actionSwipe: () -> Unit,
    val actionClick: (() -> Unit)? = null
) : View.OnTouchListener {
    private var y1 = 0f
    private var y2 = 0f
    private val minDistance = 150

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when(event?.action ?: return false) {
            MotionEvent.ACTION_DOWN -> {
                y1 = event.y
                return false
            }

            MotionEvent.ACTION_UP -> {
                y2 = event.y
                val deltaY = y2 - y1

                // Upward means y shrinks. Down at 400 and up at 200 gives -200, which is a swipe.
                // Up at 300 gives -100, which is treated as a click.
                if (deltaY < 0 && abs(deltaY) > minDistance) {
                    actionSwipe.invoke()
                } else {
                    actionClick?.invoke()
                    return false
                }
            }
        }
        // Reached after a swipe and for any other action such as ACTION_MOVE, which marks the
        // event as consumed.
        return true
    }
}
