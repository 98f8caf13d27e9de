/*
 * Contract for the user balance: save takes a nullable string, and the flow emits wrapped
 * balances.
 */
package com.fenlabex.userinfo.domain.user.domain.userBalanceAmount

import com.fenlabex.userinfo.domain.user.domain.UserBalanceAmount
import kotlinx.coroutines.flow.Flow

interface UserBalanceAmountManager {
    val balanceFlow: Flow<UserBalanceAmount>
    suspend fun save(balance: String?)
}
