/*
 * Builds a CasinoCategoriesViewModel for Koin from five dependencies resolved out of the given
 * scope: two casino use cases (popular games, then categories), the user balance and
 * disable-status managers, and the network manager.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoCategoriesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoPopularGamesUseCase
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoCategoriesViewModel
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CasinoCategoriesViewModelDefinition : (Scope, ParametersHolder) -> CasinoCategoriesViewModel {
    /**
     * The parameters holder is never read; every argument comes from scope.get, which throws a
     * Koin resolution error if a type has no definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CasinoCategoriesViewModel {
        return CasinoCategoriesViewModel(
            scope.get<GetCasinoPopularGamesUseCase>(),
            scope.get<GetCasinoCategoriesUseCase>(),
            scope.get<UserBalanceAmountManager>(),
            scope.get<UserDisableStatusCodeManager>(),
            scope.get<NetworkManager>(),
        )
    }
}
