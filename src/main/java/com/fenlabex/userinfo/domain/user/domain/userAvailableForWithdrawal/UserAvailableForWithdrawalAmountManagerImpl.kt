/*
 * Keeps the latest withdrawable amount in memory and publishes it to collectors, with nothing
 * delivered before the first save.
 */
package com.fenlabex.userinfo.domain.user.domain.userAvailableForWithdrawal

import com.fenlabex.userinfo.domain.user.domain.UserAvailableForWithdrawalAmount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class UserAvailableForWithdrawalAmountManagerImpl : UserAvailableForWithdrawalAmountManager {
    private val _availableForWithdrawalAmount = MutableStateFlow<UserAvailableForWithdrawalAmount?>(null)

    /**
     * Null is filtered out, so a new collector waits for the first save and then gets the current
     * value.
     */
    override val availableForWithdrawalAmountFlow: Flow<UserAvailableForWithdrawalAmount>
        get() = _availableForWithdrawalAmount.filterNotNull()

    override suspend fun save(availableWithdrawalAmount: String) {
        // Emitting into a StateFlow does not suspend; it replaces the single held value.
        _availableForWithdrawalAmount.emit(UserAvailableForWithdrawalAmount(availableWithdrawalAmount))
    }
}
