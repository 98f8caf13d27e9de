/*
 * Creates a NeedUpdateViewModel for Koin. Its constructor takes no arguments, so nothing is
 * resolved from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.updateapp.presentation.NeedUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NeedUpdateViewModelDefinition : Function2<Scope, ParametersHolder, NeedUpdateViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): NeedUpdateViewModel =
        NeedUpdateViewModel()
}
