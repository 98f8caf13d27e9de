/*
 * Delegates country reads and writes to the get and save use cases, so the save's duplicate check
 * and the get's null-on-failure rule apply here unchanged.
 */
package com.fenlabex.userinfo.domain.user.domain.userCountryData

import com.fenlabex.network.model.response.common.Country

internal class UserCountryDataManagerImpl(
    private val saveUserCountryDataUseCase: SaveUserCountryDataUseCase,
    private val getUserCountryDataUseCase: GetUserCountryDataUseCase
) : UserCountryDataManager {

    override suspend fun getUserCountryData() = getUserCountryDataUseCase.execute(Unit)

    override suspend fun save(country: Country) {
        saveUserCountryDataUseCase.execute(country)
    }
}
