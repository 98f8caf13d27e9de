/*
 * Creates a FullEventViewModel for Koin by resolving eleven dependencies from the scope, each
 * chosen by the type of the matching constructor parameter.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FullEventViewModelDefinition : Function2<Scope, ParametersHolder, FullEventViewModel> {

    /**
     * Arguments are resolved in the written order, and the first type without a binding throws and
     * stops construction. Each call constructs a new FullEventViewModel.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FullEventViewModel =
        FullEventViewModel(
            fullEventUseCase = scope.get(),
            resourceProvider = scope.get(),
            couponUseCase = scope.get(),
            marketUseCase = scope.get(),
            appTranslationsManager = scope.get(),
            settingsUseCase = scope.get(),
            socketDataStore = scope.get(),
            userDisableStatusCodeManager = scope.get(),
            userAlreadyLoggedInManager = scope.get(),
            appPrefs = scope.get(),
            networkManager = scope.get()
        )

}
