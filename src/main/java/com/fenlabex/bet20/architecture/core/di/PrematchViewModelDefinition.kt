/*
 * Creates a PrematchViewModel for Koin, resolving from the scope the same two dependency types
 * that the leagues definition uses.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.PrematchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrematchViewModelDefinition : Function2<Scope, ParametersHolder, PrematchViewModel> {
    /**
     * Each call constructs a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PrematchViewModel =
        PrematchViewModel(
            userBalanceAmountManager = scope.get(),
            userAlreadyLoggedInManager = scope.get()
        )
}
