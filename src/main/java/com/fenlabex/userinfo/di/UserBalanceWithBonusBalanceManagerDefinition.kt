/*
 * Builds the balance-with-bonus manager for Koin by pairing a save use case with a get use case,
 * both resolved from the scope; the user-info loader requests this manager.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.UserBalanceWithBonusBalanceManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.UserBalanceWithBonusBalanceManagerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserBalanceWithBonusBalanceManagerDefinition : (Scope, ParametersHolder) -> UserBalanceWithBonusBalanceManager {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserBalanceWithBonusBalanceManager {
        // Each argument resolves by its parameter type, so two distinct use-case types must be
        // registered.
        return UserBalanceWithBonusBalanceManagerImpl(
            saveUserBalanceWithBonusBalanceUseCase = scope.get(),
            getUserBalanceWithBonusBalanceUseCase = scope.get()
        )
    }
}
