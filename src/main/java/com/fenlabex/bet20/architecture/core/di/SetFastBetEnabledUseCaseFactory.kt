/*
 * Creates a SetFastBetEnabledUseCase whose single SettingsUseCase dependency is taken from the
 * Koin scope, mirroring IsFastBetEnabledUseCaseFactory.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.settings.presentation.SetFastBetEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetFastBetEnabledUseCaseFactory : (Scope, ParametersHolder) -> SetFastBetEnabledUseCase {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SetFastBetEnabledUseCase {
        // The argument's type comes from the constructor parameter, and the trailing comment is
        // only a label.
        return SetFastBetEnabledUseCase(
            scope.get(), // SettingsUseCase
        )
    }
}
