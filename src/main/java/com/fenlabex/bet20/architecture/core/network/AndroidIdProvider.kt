/*
 * Gives the network layer a device id through DeviceIdProvider, read from the system's secure
 * settings.
 */
package com.fenlabex.bet20.architecture.core.network

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.fenlabex.network.domain.provider.DeviceIdProvider

/**
 * The device id sent in the X-MobileDevice-Id header: the system's ANDROID_ID, or an empty
 * string where the system has none.
 */
class AndroidIdProvider(private val context: Context) : DeviceIdProvider {

    /**
     * Suppresses lint's hardware-id warning for this read; nothing is cached, so each call queries
     * the resolver again.
     */
    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
