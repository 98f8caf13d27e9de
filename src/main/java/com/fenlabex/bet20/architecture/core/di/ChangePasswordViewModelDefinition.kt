/*
 * Builds a ChangePasswordViewModel for Koin, giving it the registration feature's
 * ValidationsProvider and the ChangePasswordUseCase resolved from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.changePassword.domain.ChangePasswordUseCase
import com.fenlabex.bet20.architecture.features.changePassword.presentation.ChangePasswordViewModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePasswordViewModelDefinition : (Scope, ParametersHolder) -> ChangePasswordViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangePasswordViewModel {
        // The validations provider comes first because the constructor takes it before the use
        // case; the parameters holder is unused.
        return ChangePasswordViewModel(
            scope.get<ValidationsProvider>(),
            scope.get<ChangePasswordUseCase>(),
        )
    }
}
