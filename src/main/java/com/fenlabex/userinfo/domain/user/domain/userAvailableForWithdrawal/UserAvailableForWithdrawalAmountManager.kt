/*
 * Contract for a withdrawable amount: save takes a string, and the flow hands observers each saved
 * value wrapped.
 */
package com.fenlabex.userinfo.domain.user.domain.userAvailableForWithdrawal

import com.fenlabex.userinfo.domain.user.domain.UserAvailableForWithdrawalAmount
import kotlinx.coroutines.flow.Flow

interface UserAvailableForWithdrawalAmountManager {
    val availableForWithdrawalAmountFlow: Flow<UserAvailableForWithdrawalAmount>
    suspend fun save(availableWithdrawalAmount: String)
}
