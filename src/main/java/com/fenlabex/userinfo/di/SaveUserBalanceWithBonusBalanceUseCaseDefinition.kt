/*
 * Provides Koin with the use case that saves the user balance together with the bonus balance,
 * constructed around the app preferences looked up in the scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.SaveUserBalanceWithBonusBalanceUseCase
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.SaveUserBalanceWithBonusBalanceUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUserBalanceWithBonusBalanceUseCaseDefinition :
    (Scope, ParametersHolder) -> SaveUserBalanceWithBonusBalanceUseCase {
    /**
     * It looks up AppPrefs by the same type as both user id use cases, so all three depend on one
     * preferences registration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveUserBalanceWithBonusBalanceUseCase =
        SaveUserBalanceWithBonusBalanceUseCaseImpl(
            scope.get<AppPrefs>()
        )
}
