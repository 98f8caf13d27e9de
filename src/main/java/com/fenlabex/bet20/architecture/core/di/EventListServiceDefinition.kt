/*
 * Koin definition that yields EventListService by constructing a NewRetrofitProvider from gson,
 * context, token manager and GAID manager taken from the scope, then reading its eventListService
 * property.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NewRetrofitProvider
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventListServiceDefinition : Function2<Scope, ParametersHolder, EventListService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EventListService {
        // Injection parameters are unused; all four dependencies must already be resolvable in the
        // scope.
        return NewRetrofitProvider(
            gson = scope.get(),
            context = scope.get(),
            userTokenManager = scope.get(),
            appsFlyerGaidManager = scope.get(),
        ).eventListService
    }
}
