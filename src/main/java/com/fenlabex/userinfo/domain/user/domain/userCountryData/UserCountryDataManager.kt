/*
 * Contract for saving the user's country and reading it back, possibly as null.
 */
package com.fenlabex.userinfo.domain.user.domain.userCountryData

import com.fenlabex.network.model.response.common.Country

interface UserCountryDataManager {
    suspend fun save(country: Country)
    suspend fun getUserCountryData(): Country?
}
