/*
 * Pairs each state with a touch listener: TOUCH uses ListenersUtil.onTouch(), and NULL carries no
 * listener.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

import android.view.View
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil

enum class TouchListenerState(val state: View.OnTouchListener?) {
    TOUCH(ListenersUtil.onTouch()),
    NULL(null)
}
