package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerConversionUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerLoadUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerPropertiesUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Argument order must match the constructor: load use case, properties use case, then storage.
 * Each is resolved by type with no qualifier, so only one binding per type may exist.
 */
@Suppress("ClassName")
internal object `AppsFlyerConversionUseCaseDefinition` : Function2<Scope, ParametersHolder, AppsFlyerConversionUseCase> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): AppsFlyerConversionUseCase = AppsFlyerConversionUseCase(
        `$this$single`.get<AppsFlyerLoadUseCase>(null, null),
        `$this$single`.get<AppsFlyerPropertiesUseCase>(null, null),
        `$this$single`.get<AppsFlyerStorage>(null, null),
    )
}
