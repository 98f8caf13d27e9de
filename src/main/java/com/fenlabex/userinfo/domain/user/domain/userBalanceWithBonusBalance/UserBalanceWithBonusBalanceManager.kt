/*
 * Contract to store and read back the combined balance as a Float through suspending calls.
 */
package com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance

interface UserBalanceWithBonusBalanceManager {
    suspend fun save(balanceWithBonusBalanceAmount: Float)
    suspend fun getBalanceWithBonusBalance(): Float
}
