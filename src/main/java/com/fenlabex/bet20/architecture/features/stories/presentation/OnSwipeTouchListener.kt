package com.fenlabex.bet20.architecture.features.stories.presentation

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener of the story tap areas: a downward fling calls onSwipeBottom. pressTime and
 * limit (ms) let a subclass tell a tap from a long press.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    var pressTime: Long = 0L
    val limit: Long = 500L

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val diffY = e2.y - (e1?.y ?: return false)
            val diffX = e2.x - e1.x
            if (diffY > SWIPE_THRESHOLD && abs(diffY) > abs(diffX) && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                onSwipeBottom()
                return true
            }
            return false
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeBottom() {}

    private companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
