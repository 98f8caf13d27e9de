/*
 * Creates a ForecastViewModel by resolving nine dependencies from the Koin scope. Each get() takes
 * its type from the matching constructor parameter, so a missing definition fails when the
 * ViewModel is created.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.forecast.presentation.ForecastViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForecastViewModelCreator : Function2<Scope, ParametersHolder, ForecastViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) =
        ForecastViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
