/*
 * Creates ValidationsProvider for Koin with only the ResourceProvider from the scope; injection
 * parameters are not read.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidationsProviderDefinition : Function2<Scope, ParametersHolder, ValidationsProvider> {
    /**
     * A missing ResourceProvider binding makes scope.get throw during resolution.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ValidationsProvider(
            resourceProvider = scope.get<ResourceProvider>(),
        )
}
