/*
 * Touch listener helper for a press-dimming effect.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ListenersUtil {

    /**
     * Dims the touched view while it is pressed. Returns false, so the view's own click handling
     * still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun onTouch(): View.OnTouchListener = View.OnTouchListener { view, event ->
        when (event.action) {
            // The view stays at 0.7 alpha while the finger is down.
            MotionEvent.ACTION_DOWN -> view.alpha = 0.7f
            // CANCEL also restores full alpha, so a press taken over by a scrolling parent does
            // not leave the view dimmed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        false
    }
}
