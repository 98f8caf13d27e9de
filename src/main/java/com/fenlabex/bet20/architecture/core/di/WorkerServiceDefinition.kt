/*
 * Koin definition supplying WorkerService: it constructs a NewRetrofitProvider from gson, context,
 * userTokenManager and appsFlyerGaidManager resolved from the scope and returns its workerService
 * property.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.workers.WorkerService
import com.fenlabex.bet20.architecture.core.network.NewRetrofitProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WorkerServiceDefinition : Function2<Scope, ParametersHolder, WorkerService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkerService {
        // Injection parameters are ignored, and a provider is built on every invocation.
        return NewRetrofitProvider(
            gson = scope.get(),
            context = scope.get(),
            userTokenManager = scope.get(),
            appsFlyerGaidManager = scope.get(),
        ).workerService
    }
}
