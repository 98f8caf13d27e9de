/*
 * Forwards currency code reads and writes to the get and save use cases and adds no logic of its
 * own.
 */
package com.fenlabex.userinfo.domain.user.domain.userCurrencyCode

internal class UserCurrencyCodeManagerImpl(
    private val saveUserCurrencyCodeUseCase: SaveUserCurrencyCodeUseCase,
    private val getUserCurrencyCodeUseCase: GetUserCurrencyCodeUseCase
) : UserCurrencyCodeManager {

    /**
     * The return type, String, is inferred from the get use case.
     */
    override suspend fun getUserCurrencyCode() = getUserCurrencyCodeUseCase.execute(Unit)

    override suspend fun save(currencyCode: String) {
        saveUserCurrencyCodeUseCase.execute(currencyCode)
    }
}
