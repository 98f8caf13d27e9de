/*
 * Creates a PreMatchLeaguesViewModel for Koin from two dependencies resolved out of the scope by
 * type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.PreMatchLeaguesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fits Koin's definition signature, so the object itself can be handed to a factory registration.
 */
internal object PreMatchLeaguesViewModelDefinition : Function2<Scope, ParametersHolder, PreMatchLeaguesViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): PreMatchLeaguesViewModel =
        PreMatchLeaguesViewModel(
            userBalanceAmountManager = scope.get(),
            userAlreadyLoggedInManager = scope.get()
        )
}
