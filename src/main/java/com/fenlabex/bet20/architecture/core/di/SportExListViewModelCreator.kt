/*
 * Creates a SportExListViewModel for Koin with two dependencies, each resolved by type from the
 * scope in which the definition is invoked.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportExListViewModelCreator : Function2<Scope, ParametersHolder, SportExListViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) =
            SportExListViewModel(scope.get(), scope.get())
}
