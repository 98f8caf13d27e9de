/*
 * Koin definition supplying LiveService: it builds a fresh NewRetrofitProvider from scope-resolved
 * dependencies and returns its liveService property.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NewRetrofitProvider
import com.fenlabex.bet20.architecture.features.live.data.LiveService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveServiceDefinition : Function2<Scope, ParametersHolder, LiveService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveService {
        // If any of the four lookups has no matching definition, resolution fails before the
        // provider is built.
        return NewRetrofitProvider(
            gson = scope.get(),
            context = scope.get(),
            userTokenManager = scope.get(),
            appsFlyerGaidManager = scope.get(),
        ).liveService
    }
}
