/*
 * Contract for fetching the country list remotely, yielding an ApiResult that callers must branch
 * on.
 */
package com.fenlabex.userinfo.domain.common.data

import com.fenlabex.network.model.response.common.Countries
import com.fenlabex.network.retrofit.ApiResult

interface CountriesRemoteRepository {
    suspend fun getCountries(): ApiResult<Countries>
}
