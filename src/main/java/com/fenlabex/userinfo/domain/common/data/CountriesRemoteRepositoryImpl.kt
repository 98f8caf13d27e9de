/*
 * Implements the countries contract by delegating to the user info API's loadCountries call, which
 * handleRequest wraps so the caller receives an ApiResult.
 */
package com.fenlabex.userinfo.domain.common.data

import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.network.model.response.common.Countries
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class CountriesRemoteRepositoryImpl(
    private val api: UserInfoApi,
) : CountriesRemoteRepository {

    override suspend fun getCountries(): ApiResult<Countries> {
        return handleRequest { api.loadCountries() }
    }
}
