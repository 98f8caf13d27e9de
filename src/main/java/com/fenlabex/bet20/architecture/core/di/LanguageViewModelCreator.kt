/*
 * Koin definition that returns a LanguageViewModel, with both of its constructor dependencies
 * looked up by type in the scope it is invoked on.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.presentation.LanguageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageViewModelCreator : Function2<Scope, ParametersHolder, LanguageViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): LanguageViewModel {
        return LanguageViewModel(scope.get(), scope.get())
    }
}
