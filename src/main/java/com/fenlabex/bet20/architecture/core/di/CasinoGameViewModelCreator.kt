/*
 * Koin definition that creates a CasinoGameViewModel from two dependencies, each resolved in the
 * calling scope by the type of the constructor parameter in its position.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoGameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CasinoGameViewModelCreator : Function2<Scope, ParametersHolder, CasinoGameViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = CasinoGameViewModel(scope.get(), scope.get())
}
