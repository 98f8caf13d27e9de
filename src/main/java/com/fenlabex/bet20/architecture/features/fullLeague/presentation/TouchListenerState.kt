/*
 * Lets a row's touch listener be chosen by enum: TOUCH holds the listener from
 * ListenersUtil.onTouch(), and NULL holds none.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

import android.view.View

import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil

enum class TouchListenerState(val state: View.OnTouchListener?) {
    TOUCH(ListenersUtil.onTouch()),
    NULL(null)
}
