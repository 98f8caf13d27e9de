/*
 * Supplies Koin with the user balance amount manager, which has a no-argument constructor and
 * needs nothing from the scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserBalanceAmountManagerDefinition : (Scope, ParametersHolder) -> UserBalanceAmountManager {
    /**
     * Each call builds a fresh manager with no state carried over.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserBalanceAmountManager = UserBalanceAmountManagerImpl()
}
