/*
 * Creates a SmartIdViewModel for Koin, resolving its three collaborators from the scope by type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.smart_id.presentation.SmartIdViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartIdViewModelDefinition : Function2<Scope, ParametersHolder, SmartIdViewModel> {
    /**
     * Lookups run in argument order, and the first type without a binding throws and aborts
     * construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SmartIdViewModel =
        SmartIdViewModel(
            startSmartIdSessionUseCase = scope.get(),
            getSmartIdDataUseCase = scope.get(),
            appTranslationsManager = scope.get()
        )
}
