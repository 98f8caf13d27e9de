package com.fenlabex.bet20.architecture.core.view.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.fenlabex.bet20.FULL_OPACITY
import com.fenlabex.bet20.PRESSED_OPACITY

object ListenersUtil {

    /**
     * Dims the touched view while it is pressed. Returns false, so the view's own click handling
     * still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun onTouch(): View.OnTouchListener = View.OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.alpha = PRESSED_OPACITY
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = FULL_OPACITY
        }
        false
    }
}
