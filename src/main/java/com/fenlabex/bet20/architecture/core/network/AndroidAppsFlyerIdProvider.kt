/*
 * Supplies the AppsFlyer device id from the SDK, returning an empty string when the SDK gives
 * null.
 */
package com.fenlabex.bet20.architecture.core.network

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.fenlabex.network.domain.provider.AppsFlyerIdProvider

class AndroidAppsFlyerIdProvider(val context: Context) : AppsFlyerIdProvider {
    override fun getAppsFlyerId(): String =
        AppsFlyerLib.getInstance().getAppsFlyerUID(context).orEmpty()
}
