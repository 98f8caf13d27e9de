/*
 * Reads the balance-with-bonus value straight from app preferences on each call, with no caching
 * here.
 */
package com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance

import com.fenlabex.preferences.AppPrefs

class GetUserBalanceWithBonusBalanceUseCaseImpl(
    private val appPrefs: AppPrefs,
) : GetUserBalanceWithBonusBalanceUseCase {
    override suspend fun execute(input: Unit): Float {
        return appPrefs.userBalanceWithBonusBalance.get()
    }
}
