/*
 * Builds a WebContentViewModel for Koin from five dependencies resolved in the requesting scope.
 * Any new constructor parameter without a default needs one more get() argument here.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.web.presentation.WebContentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebContentViewModelCreator : Function2<Scope, ParametersHolder, WebContentViewModel> {
    override fun invoke(
            scope: Scope,
            it: ParametersHolder
    ) = WebContentViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
    )
}
