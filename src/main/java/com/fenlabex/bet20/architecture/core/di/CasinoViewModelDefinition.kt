/*
 * Builds a CasinoViewModel for Koin from the categories use case, the games-by-categories use case
 * and the network manager, all looked up in the scope passed to invoke.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoCategoriesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesByCategoriesUseCase
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CasinoViewModelDefinition : (Scope, ParametersHolder) -> CasinoViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CasinoViewModel {
        // Kotlin evaluates arguments left to right, so a missing definition for an earlier type
        // fails before later ones are looked up.
        return CasinoViewModel(
            scope.get<GetCasinoCategoriesUseCase>(),
            scope.get<GetCasinoGamesByCategoriesUseCase>(),
            scope.get<NetworkManager>(),
        )
    }
}
