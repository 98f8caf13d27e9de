package com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance

import com.fenlabex.preferences.AppPrefs

class SaveUserBalanceWithBonusBalanceUseCaseImpl(
    private val appPrefs: AppPrefs,
) : SaveUserBalanceWithBonusBalanceUseCase {
    /**
     * Holds the last written value for this instance only; it starts at 0f, not at the stored
     * preference.
     */
    private var oldValue: Float = 0f
    override suspend fun execute(input: Float) {
        // An input equal to oldValue skips the write, including 0f before any other value is
        // saved.
        if (input != oldValue)
            appPrefs.userBalanceWithBonusBalance.set(input).also {
                oldValue = input
            }
    }
}
