/*
 * Supplies Koin with an AppsFlyer ID provider. The object is itself a definition function of scope
 * and parameters, so it can be passed wherever a factory lambda is expected.
 */
package com.fenlabex.bet20.architecture.core.di

import android.content.Context
import com.fenlabex.bet20.architecture.core.network.AndroidAppsFlyerIdProvider
import com.fenlabex.network.domain.provider.AppsFlyerIdProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppsFlyerIdProviderDefinition : ((Scope, ParametersHolder) -> AppsFlyerIdProvider) {

    override fun invoke(scope: Scope, holder: ParametersHolder): AppsFlyerIdProvider {
        // The Android Context must already be registered in the Koin graph, or scope.get fails
        // when this definition is resolved.
        return AndroidAppsFlyerIdProvider(scope.get<Context>())
    }
}
