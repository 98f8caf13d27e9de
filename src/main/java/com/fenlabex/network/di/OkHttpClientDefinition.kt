/*
 * Assembles the OkHttpClient for Koin. It pulls the Android Context, the token manager, the device
 * id and user agent providers and the three AppsFlyer-related collaborators from the scope. It
 * forwards them all by name to createOkHttpClient. Every lookup here is unqualified, so each
 * collaborator must be bound without a qualifier. The ParametersHolder is not read.
 */
package com.fenlabex.network.di

import android.content.Context
import com.fenlabex.network.domain.provider.AppsFlyerAppIdProvider
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.network.domain.provider.AppsFlyerIdProvider
import com.fenlabex.network.domain.provider.DeviceIdProvider
import com.fenlabex.network.domain.provider.UserAgentProvider
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.retrofit.createOkHttpClient
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [OkHttpClient]
 */
internal object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // Each get throws if Koin has no matching unqualified binding, so the client cannot be
        // built until all seven collaborators are registered.
        val context: Context = scope.get()
        val userTokenManager: UserTokenManager = scope.get()
        val deviceIdProvider: DeviceIdProvider = scope.get()
        val userAgentProvider: UserAgentProvider = scope.get()
        val appsFlyerGaidManager: AppsFlyerGaidManager = scope.get()
        val appsFlyerAppIdProvider: AppsFlyerAppIdProvider = scope.get()
        val appsFlyerIdProvider: AppsFlyerIdProvider = scope.get()
        // This is a fixed false rather than a value from the scope, so every client this
        // definition produces is created with loggingEnabled off.
        val loggingEnabled = false
        return createOkHttpClient(
            context = context,
            userTokenManager = userTokenManager,
            deviceIdProvider = deviceIdProvider,
            userAgentProvider = userAgentProvider,
            appsFlyerGaidManager = appsFlyerGaidManager,
            appsFlyerAppIdProvider = appsFlyerAppIdProvider,
            appsFlyerIdProvider = appsFlyerIdProvider,
            loggingEnabled = loggingEnabled
        )
    }
}
