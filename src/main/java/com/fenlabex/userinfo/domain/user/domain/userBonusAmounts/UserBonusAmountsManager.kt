/*
 * Contract for the user's bonus amounts: save pushes a whole UserBonusAmounts object, which is
 * observed through the flow.
 */
package com.fenlabex.userinfo.domain.user.domain.userBonusAmounts

import com.fenlabex.userinfo.domain.user.domain.UserBonusAmounts
import kotlinx.coroutines.flow.Flow

interface UserBonusAmountsManager {
    val userBonusAmountsFlow: Flow<UserBonusAmounts>
    suspend fun save(userBonusAmounts: UserBonusAmounts)
}
