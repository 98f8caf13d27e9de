/*
 * Keeps only the latest saved bonus amounts in memory and replays them to each new collector.
 */
package com.fenlabex.userinfo.domain.user.domain.userBonusAmounts

import com.fenlabex.userinfo.domain.user.domain.UserBonusAmounts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class UserBonusAmountsManagerImpl : UserBonusAmountsManager {
    private val _userBonusAmountsFlow = MutableStateFlow<UserBonusAmounts?>(null)

    override val userBonusAmountsFlow: Flow<UserBonusAmounts>
        get() = _userBonusAmountsFlow.filterNotNull()

    override suspend fun save(userBonusAmounts: UserBonusAmounts) {
        _userBonusAmountsFlow.emit(userBonusAmounts)
    }
}
