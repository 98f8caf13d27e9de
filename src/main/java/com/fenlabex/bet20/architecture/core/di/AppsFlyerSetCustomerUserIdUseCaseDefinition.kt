/*
 * Koin definition that yields a fresh AppsFlyerSetCustomerUserIdUseCase on each invocation;
 * whether callers share one instance depends on how this definition is registered.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerSetCustomerUserIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AppsFlyerSetCustomerUserIdUseCase takes no dependencies, so scope and parameters are ignored
 * here.
 */
internal object AppsFlyerSetCustomerUserIdUseCaseDefinition :
    Function2<Scope, ParametersHolder, AppsFlyerSetCustomerUserIdUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppsFlyerSetCustomerUserIdUseCase = AppsFlyerSetCustomerUserIdUseCase()
}
