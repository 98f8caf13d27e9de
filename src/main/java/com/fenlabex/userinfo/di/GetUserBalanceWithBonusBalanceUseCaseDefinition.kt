/*
 * Builds the balance-with-bonus read use case for Koin; the object is a function of scope and
 * parameters, so it can serve as a definition, and it resolves its one dependency from the scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.GetUserBalanceWithBonusBalanceUseCase
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.GetUserBalanceWithBonusBalanceUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserBalanceWithBonusBalanceUseCaseDefinition : (Scope, ParametersHolder) -> GetUserBalanceWithBonusBalanceUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserBalanceWithBonusBalanceUseCase {
        // The parameters argument is ignored, and appPrefs is resolved by its declared type, so a
        // missing binding fails only when this runs.
        return GetUserBalanceWithBonusBalanceUseCaseImpl(
            appPrefs = scope.get(),
        )
    }
}
