/*
 * Koin definition for CasinoSharedViewModel. Its constructor takes no arguments, so the scope is
 * never queried and every invoke builds a new instance.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CasinoSharedViewModelCreator: Function2<Scope, ParametersHolder, CasinoSharedViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) =
        CasinoSharedViewModel()
}
