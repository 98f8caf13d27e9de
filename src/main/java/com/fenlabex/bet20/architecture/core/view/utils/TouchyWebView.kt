/*
 * Web view that tells its parent to stop intercepting touches whenever it receives one.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * A web view inside a scrolling parent: while it is touched, the parent does not take the
 * gesture, so the page itself scrolls.
 */
class TouchyWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This runs on every event, because a parent clears the disallow flag when a new gesture
        // starts; a null parent is skipped.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
