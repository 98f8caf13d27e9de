/*
 * Watches connectivity broadcasts and tells a listener when the connection is lost or comes back
 * while the app is in the foreground. errorIsShown remembers that a loss was reported, so the
 * restore path runs only after a prior loss. On restore, the receiver reports it, asks for a
 * reload if doReload is true, and then hides the message after INTERNET_OK_MESSAGE_TIME on the
 * main thread. With no listener set, events are simply not delivered.
 */
package com.fenlabex.bet20.architecture.core.network

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenlabex.bet20.INTERNET_OK_MESSAGE_TIME
import com.fenlabex.bet20.architecture.core.view.utils.NetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkChangeReceiver(val doReload: Boolean? = false) : BroadcastReceiver() {
    interface OnNetworkStateChangeListener {
        fun onShowMessage(isNetworkError: Boolean)
        fun onHideMessage()
        fun onReloadRequested()
    }

    var listener: OnNetworkStateChangeListener? = null
    /**
     * Set on loss and cleared on restore, so one loss yields at most one restore message.
     */
    private var errorIsShown = false
    override fun onReceive(context: Context, intent: Intent?) {
        // true while the app process is not in the foreground
        val appRunning = ActivityManager.RunningAppProcessInfo().apply {
            ActivityManager.getMyMemoryState(this)
        }.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        // A loss is reported on every broadcast without internet while in the foreground, even if
        // a loss was already shown.
        if (!NetworkUtil.isInternetAvailable(context) && !appRunning) {
            errorIsShown = true
            listener?.onShowMessage(true)
        } else if (errorIsShown && !appRunning) {
            errorIsShown = false
            listener?.onShowMessage(false)
            if (doReload == true) listener?.onReloadRequested()
            // hide the connection-restored message after a short delay
            CoroutineScope(Dispatchers.Main).launch {
                delay(INTERNET_OK_MESSAGE_TIME)
                listener?.onHideMessage()
            }
        }
    }
}
