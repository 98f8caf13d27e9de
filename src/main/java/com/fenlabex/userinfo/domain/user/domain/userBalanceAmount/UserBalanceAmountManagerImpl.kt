/*
 * Holds the latest balance in memory and streams it to collectors once the first save has
 * happened.
 */
package com.fenlabex.userinfo.domain.user.domain.userBalanceAmount

import com.fenlabex.userinfo.domain.user.domain.UserBalanceAmount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class UserBalanceAmountManagerImpl : UserBalanceAmountManager {
    private val _balanceFlow = MutableStateFlow<UserBalanceAmount?>(null)

    override val balanceFlow: Flow<UserBalanceAmount>
        get() = _balanceFlow.filterNotNull()

    override suspend fun save(balance: String?) {
        // A null balance becomes an empty string instead of being dropped, so save(null) still
        // replaces the held value.
        _balanceFlow.emit(UserBalanceAmount(balance ?: ""))
    }
}
