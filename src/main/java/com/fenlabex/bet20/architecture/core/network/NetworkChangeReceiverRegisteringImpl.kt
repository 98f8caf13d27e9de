/*
 * Registers one NetworkChangeReceiver on the application context for connectivity broadcasts. It
 * copies the receiver's loss and restore reports into isNetworkNotDisabled, and ignores the hide
 * and reload callbacks.
 */
package com.fenlabex.bet20.architecture.core.network

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

class NetworkChangeReceiverRegisteringImpl(
    private val applicationContext: Context
) : NetworkChangeReceiverRegistering() {
    val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    val receiver = NetworkChangeReceiver()
    private var isRegisteredReceiver = false
    override var isNetworkNotDisabled = true

    override fun registerReceiver() {
        // The flag turns repeated calls into no-ops, so the receiver is registered at most once.
        if (!isRegisteredReceiver) {
            applicationContext.registerReceiver(receiver, intentFilter)
            isRegisteredReceiver = true
            receiver.listener = object : NetworkChangeReceiver.OnNetworkStateChangeListener {
                override fun onShowMessage(isNetworkError: Boolean) {
                    // A loss report sets the flag to false, and a restore report sets it back to
                    // true.
                    isNetworkNotDisabled = !isNetworkError
                }

                override fun onHideMessage() {}

                override fun onReloadRequested() {}
            }
        }
    }
}
