/*
 * Supplies the network layer with the AppsFlyer app id, read from the current environment on each
 * call.
 */
package com.fenlabex.bet20.architecture.core.network

import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.network.domain.provider.AppsFlyerAppIdProvider

class AndroidAppsFlyerAppIdProvider : AppsFlyerAppIdProvider {
    override fun getAppsFlyerAppId(): String =
        EnvironmentControl.currentEnvironment.appsFlyerAppId
}
