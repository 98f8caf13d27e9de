/*
 * Builds an AppsFlyerConversionUseCase by pulling its three collaborators from the resolving
 * scope. The object's Function2<Scope, ParametersHolder, T> shape is the shape Koin uses for a
 * definition lambda.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerConversionUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerLoadUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerPropertiesUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppsFlyerConversionUseCaseDefinition : Function2<Scope, ParametersHolder, AppsFlyerConversionUseCase> {
    /**
     * Dependencies are fetched left to right with no qualifier and no parameters. If any of them
     * is not registered, Koin throws before the use case is built.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppsFlyerConversionUseCase = AppsFlyerConversionUseCase(
        scope.get<AppsFlyerLoadUseCase>(null, null),
        scope.get<AppsFlyerPropertiesUseCase>(null, null),
        scope.get<AppsFlyerStorage>(null, null),
    )
}
