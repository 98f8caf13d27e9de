/*
 * Koin definition for AppsFlyerPropertiesUseCase that wires it to the AppsFlyerStorage and
 * FirebaseTokenUseCase taken from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerPropertiesUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerStorage
import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppsFlyerPropertiesUseCaseDefinition : Function2<Scope, ParametersHolder, AppsFlyerPropertiesUseCase> {
    /**
     * Both lookups use the default, unqualified binding. The storage is resolved before the token
     * use case, and the ParametersHolder passed in is ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppsFlyerPropertiesUseCase = AppsFlyerPropertiesUseCase(scope.get<AppsFlyerStorage>(null, null), scope.get<FirebaseTokenUseCase>(null, null))
}
