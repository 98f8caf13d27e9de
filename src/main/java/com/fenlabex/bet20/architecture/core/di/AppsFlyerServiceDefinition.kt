/*
 * Koin definition for AppsFlyerService: it builds a NewRetrofitProvider from four dependencies
 * resolved by type from the scope, then returns that provider's appsFlyerService property,
 * ignoring injection parameters.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NewRetrofitProvider
import com.fenlabex.bet20.architecture.features.appsFlyer.data.AppsFlyerService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppsFlyerServiceDefinition : Function2<Scope, ParametersHolder, AppsFlyerService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppsFlyerService {
        // A new provider is constructed on every invocation, so each resolution repeats the
        // construction.
        return NewRetrofitProvider(
            gson = scope.get(),
            context = scope.get(),
            userTokenManager = scope.get(),
            appsFlyerGaidManager = scope.get(),
        ).appsFlyerService
    }
}
