/*
 * Gives Koin a new AppsFlyerDeepLinkUseCase. The use case takes no constructor arguments, so
 * neither the scope nor the parameters are read.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerDeepLinkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppsFlyerDeepLinkUseCaseDefinition : Function2<Scope, ParametersHolder, AppsFlyerDeepLinkUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppsFlyerDeepLinkUseCase = AppsFlyerDeepLinkUseCase()
}
