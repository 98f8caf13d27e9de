/*
 * Creates a MultiBetComposeViewModel for Koin, taking its five dependencies from the scope by
 * type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetComposeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, ParametersHolder, T> matches Koin's definition signature, so this
 * object can be registered as the factory.
 */
internal object MultiBetComposeViewModelDefinition : Function2<Scope, ParametersHolder, MultiBetComposeViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): MultiBetComposeViewModel =
        MultiBetComposeViewModel(
            socketDataStore = scope.get(),
            userIdManager = scope.get(),
            appLanguageManager = scope.get(),
            dispatchers = scope.get(),
            submitCashOutUseCase = scope.get()
        )
}
