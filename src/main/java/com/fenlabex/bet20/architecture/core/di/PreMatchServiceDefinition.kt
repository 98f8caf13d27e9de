/*
 * Koin definition that returns PreMatchService taken from the preMatchService property of a
 * NewRetrofitProvider, which it builds here from four dependencies resolved by type from the
 * scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NewRetrofitProvider
import com.fenlabex.bet20.architecture.features.preMatch.data.PreMatchService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreMatchServiceDefinition : Function2<Scope, ParametersHolder, PreMatchService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PreMatchService {
        // Each invocation builds its own provider, and injection parameters are ignored.
        return NewRetrofitProvider(
            gson = scope.get(),
            context = scope.get(),
            userTokenManager = scope.get(),
            appsFlyerGaidManager = scope.get(),
        ).preMatchService
    }
}
