package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.appsFlyer.data.AppsFlyerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository takes no dependencies, so the scope and parameters passed in are ignored.
 */
@Suppress("ClassName")
internal object `AppsFlyerRepositoryDefinition` : Function2<Scope, ParametersHolder, AppsFlyerRepository> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): AppsFlyerRepository = AppsFlyerRepository()
}
