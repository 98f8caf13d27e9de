/*
 * Builds a CasinoCategoryViewModel for Koin, resolving the paginated games use case, the user
 * balance and disable-status managers and the network manager from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesPaginatedUseCase
import com.fenlabex.bet20.architecture.features.casino.presentation.viewModels.CasinoCategoryViewModel
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CasinoCategoryViewModelDefinition : (Scope, ParametersHolder) -> CasinoCategoryViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CasinoCategoryViewModel {
        // Arguments are passed positionally, and each call resolves them again and returns a fresh
        // view model instance.
        return CasinoCategoryViewModel(
            scope.get<GetCasinoGamesPaginatedUseCase>(),
            scope.get<UserBalanceAmountManager>(),
            scope.get<UserDisableStatusCodeManager>(),
            scope.get<NetworkManager>(),
        )
    }
}
