/*
 * Creates an IsFastBetEnabledUseCase whose only dependency, a SettingsUseCase, is taken from the
 * Koin scope when Koin invokes this definition.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.settings.presentation.IsFastBetEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsFastBetEnabledUseCaseFactory : (Scope, ParametersHolder) -> IsFastBetEnabledUseCase {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IsFastBetEnabledUseCase {
        // It shares the SettingsUseCase type with SetFastBetEnabledUseCaseFactory below, and both
        // resolve it from the scope.
        return IsFastBetEnabledUseCase(
            scope.get(), // SettingsUseCase
        )
    }
}
