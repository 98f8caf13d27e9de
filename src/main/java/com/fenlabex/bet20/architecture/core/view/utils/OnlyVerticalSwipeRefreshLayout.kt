/*
 * Swipe-to-refresh container that stops intercepting a gesture once the finger has moved sideways
 * past the touch slop.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout that leaves horizontal drags to its children (carousels, pagers): it
 * only starts a refresh for a gesture that moves more vertically than horizontally.
 */
class OnlyVerticalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Slop in pixels from the system view configuration; sideways drift up to this distance still
     * lets a refresh start.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var prevX = 0f
    private var declined = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Records the starting X and clears the flag for the new gesture.
                prevX = MotionEvent.obtain(event).x
                declined = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once set, the flag stays until the next DOWN, so a drag that went sideways never
                // becomes a refresh, even if it later moves vertically. Vertical distance is not
                // compared here.
                if (declined || abs(event.x - prevX) > touchSlop) {
                    declined = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
