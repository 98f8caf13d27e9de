/*
 * Returns the currency code stored in preferences as is, with no parsing or fallback.
 */
package com.fenlabex.userinfo.domain.user.domain.userCurrencyCode

import com.fenlabex.preferences.AppPrefs

internal class GetUserCurrencyCodeUseCaseImpl(private val appPrefs: AppPrefs) :
    GetUserCurrencyCodeUseCase {
    override suspend fun execute(input: Unit): String = appPrefs.userCurrencyCode.get()
}
