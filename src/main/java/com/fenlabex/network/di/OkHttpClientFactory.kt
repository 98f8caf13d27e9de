/*
 * Creates an OkHttpClient from the Android context, user token manager, device-ID and user-agent
 * providers and three AppsFlyer-related providers, all resolved from the Koin scope, with debug
 * mode fixed to true.
 */
package com.fenlabex.network.di

import com.fenlabex.network.retrofit.createOkHttpClient
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val OkHttpClientFactory: Scope.(ParametersHolder) -> OkHttpClient = {
    createOkHttpClient(
        context = get(),
        userTokenManager = get(),
        deviceIdProvider = get(),
        userAgentProvider = get(),
        appsFlyerGaidManager = get(),
        appsFlyerAppIdProvider = get(),
        appsFlyerIdProvider = get(),
        isDebugMode = true
    )
}
