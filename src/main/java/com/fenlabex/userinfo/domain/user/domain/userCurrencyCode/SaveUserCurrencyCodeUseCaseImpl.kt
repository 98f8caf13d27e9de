/*
 * Writes the currency code to preferences only when it differs from the code this instance last
 * wrote.
 */
package com.fenlabex.userinfo.domain.user.domain.userCurrencyCode

import com.fenlabex.preferences.AppPrefs

internal class SaveUserCurrencyCodeUseCaseImpl(private val appPrefs: AppPrefs) :
    SaveUserCurrencyCodeUseCase {
    /**
     * Kept in memory per instance and never loaded from preferences.
     */
    private var oldValue: String = ""

    override suspend fun execute(input: String) {
        if (input != oldValue) {
            appPrefs.userCurrencyCode.set(input)
            oldValue = input
        }
    }
}
