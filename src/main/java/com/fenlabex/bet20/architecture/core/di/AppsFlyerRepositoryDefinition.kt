/*
 * Koin definition that returns a new AppsFlyerRepository built with no arguments. The scope and
 * parameters are unused.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.appsFlyer.data.AppsFlyerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppsFlyerRepositoryDefinition : Function2<Scope, ParametersHolder, AppsFlyerRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppsFlyerRepository = AppsFlyerRepository()
}
