/*
 * Koin definition that produces a PaySessionLoaderViewModel, whose only constructor argument is
 * resolved by its declared type from the current scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.pay_session.PaySessionLoaderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaySessionLoaderViewModelCreator :
    Function2<Scope, ParametersHolder, PaySessionLoaderViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = PaySessionLoaderViewModel(scope.get())
}
