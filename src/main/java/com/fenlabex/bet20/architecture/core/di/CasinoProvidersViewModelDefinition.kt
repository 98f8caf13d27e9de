/*
 * Builds a CasinoProvidersViewModel for Koin whose only dependency, the producers use case, is
 * resolved from the calling scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoProducersUseCase
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoProvidersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CasinoProvidersViewModelDefinition : (Scope, ParametersHolder) -> CasinoProvidersViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CasinoProvidersViewModel {
        // A new view model is created on each invocation; the parameters holder is not used.
        return CasinoProvidersViewModel(
            scope.get<GetCasinoProducersUseCase>(),
        )
    }
}
