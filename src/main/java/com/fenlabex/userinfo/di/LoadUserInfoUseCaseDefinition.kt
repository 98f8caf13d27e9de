/*
 * Assembles the user-info loading use case for Koin from a remote repository, the country loader
 * and a set of per-field managers, all resolved from the scope. Several of those managers are
 * built by sibling definitions in this package, each pairing a save use case with a get use case.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.getInfo.domain.LoadUserInfoUseCase
import com.fenlabex.userinfo.domain.user.domain.getInfo.domain.LoadUserInfoUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadUserInfoUseCaseDefinition : (Scope, ParametersHolder) -> LoadUserInfoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadUserInfoUseCase {
        // Every dependency is looked up by parameter type when this runs, so each manager type
        // must be registered first; a gap makes this definition fail.
        return LoadUserInfoUseCaseImpl(
            remoteRepository = scope.get(),
            loadCountriesUseCase = scope.get(),
            userAvailableForWithdrawalAmountManager = scope.get(),
            userBalanceAmountManager = scope.get(),
            userBonusAmountsManager = scope.get(),
            userComPointsDataManager = scope.get(),
            userContactDataManager = scope.get(),
            userDisableStatusCodeManager = scope.get(),
            userIdManager = scope.get(),
            userBalanceWithBonusBalanceManager = scope.get(),
            userCurrencyCodeManager = scope.get(),
            userCountryDataManager = scope.get(),
            userHasPasswordManager = scope.get()
        )
    }
}
