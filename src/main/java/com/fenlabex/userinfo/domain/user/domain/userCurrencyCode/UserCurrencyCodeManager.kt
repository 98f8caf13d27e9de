/*
 * Contract for saving the user's currency code and reading it back as a string.
 */
package com.fenlabex.userinfo.domain.user.domain.userCurrencyCode

interface UserCurrencyCodeManager {
    suspend fun save(currencyCode: String)
    suspend fun getUserCurrencyCode(): String
}
