/*
 * Resolves the transaction history use case, the disable-status, balance and already-logged-in
 * managers, and AppDispatchers from the Koin scope to build a TransactionHistoryViewModel. It
 * matches the (Scope, ParametersHolder) form Koin expects of a definition and leaves the
 * parameters unused.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.transactionHistory.domain.TransactionHistoryUseCase
import com.fenlabex.bet20.architecture.features.transactionHistory.presentation.TransactionHistoryViewModel
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransactionHistoryViewModelDefinition : (Scope, ParametersHolder) -> TransactionHistoryViewModel {
    /**
     * The object is a single shared instance, but each call of invoke still constructs a new view
     * model with freshly resolved dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransactionHistoryViewModel {
        return TransactionHistoryViewModel(
            transactionHistoryUseCase = scope.get<TransactionHistoryUseCase>(),
            userDisableStatusCodeManager = scope.get<UserDisableStatusCodeManager>(),
            userBalanceAmountManager = scope.get<UserBalanceAmountManager>(),
            userAlreadyLoggedInManager = scope.get<UserAlreadyLoggedInManager>(),
            dispatchers = scope.get<AppDispatchers>(),
        )
    }
}
