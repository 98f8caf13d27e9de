/*
 * Gives Koin the manager for the amount available for withdrawal. Its implementation takes no
 * constructor arguments, so nothing is looked up in the scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userAvailableForWithdrawal.UserAvailableForWithdrawalAmountManager
import com.fenlabex.userinfo.domain.user.domain.userAvailableForWithdrawal.UserAvailableForWithdrawalAmountManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserAvailableForWithdrawalAmountManagerDefinition :
    (Scope, ParametersHolder) -> UserAvailableForWithdrawalAmountManager {
    /**
     * Every call returns a new, separate instance, and whether it is shared depends on how this
     * definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserAvailableForWithdrawalAmountManager =
        UserAvailableForWithdrawalAmountManagerImpl()
}
