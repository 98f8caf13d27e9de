/*
 * Creates a LogoutUseCase from an AuthRepository and AppPrefs, both pulled from the Koin scope
 * each time Koin invokes this definition.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.login.domain.LogoutUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogoutUseCaseSingle : (Scope, ParametersHolder) -> LogoutUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): LogoutUseCase {
        // Both arguments get their type from the constructor parameters, and any type without a
        // definition makes Koin throw here.
        return LogoutUseCase(
            scope.get(), // AuthRepository
            scope.get(), // AppPrefs
        )
    }
}
