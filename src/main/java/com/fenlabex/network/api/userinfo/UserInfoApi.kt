/*
 * Declares Retrofit suspend calls for the user's profile, IP data and country list, each returning
 * the shared response envelope.
 */
package com.fenlabex.network.api.userinfo

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.common.Countries
import com.fenlabex.network.model.response.userInfo.GetInfo
import com.fenlabex.network.model.response.userInfo.IPData
import retrofit2.http.GET
import retrofit2.http.Query

interface UserInfoApi : Api {

    @GET("v2/user/get-info")
    suspend fun loadUserInfo(): BaseApiResponse<GetInfo>

    @GET("v2/ip-data")
    suspend fun loadIpData(): BaseApiResponse<IPData>

    /**
     * Callers that omit the argument send mobile=true, while passing null leaves the parameter out
     * of the query.
     */
    @GET("data/get-countries")
    suspend fun loadCountries(@Query("mobile") type: Boolean? = true): BaseApiResponse<Countries>

}
