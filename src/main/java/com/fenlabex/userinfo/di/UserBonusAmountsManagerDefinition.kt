/*
 * Provides the user bonus amounts manager to Koin by calling its no-argument implementation
 * directly, without looking anything up.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userBonusAmounts.UserBonusAmountsManager
import com.fenlabex.userinfo.domain.user.domain.userBonusAmounts.UserBonusAmountsManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserBonusAmountsManagerDefinition : (Scope, ParametersHolder) -> UserBonusAmountsManager {
    /**
     * Each call returns a new manager object, so no state is carried over.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserBonusAmountsManager = UserBonusAmountsManagerImpl()
}
