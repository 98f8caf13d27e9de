/*
 * Declares a Retrofit suspend GET to redirect.aspx, sending the three arguments as pid, bid and
 * lpid query parameters.
 */
package com.fenlabex.bet20.architecture.features.appsFlyer.data

import retrofit2.http.GET
import retrofit2.http.Query

interface AppsFlyerService {
    @GET("redirect.aspx")
    suspend fun getLocationOfBtag(
        @Query("pid") pid: String,
        @Query("bid") bid: String,
        @Query("lpid") lPid: String
    ): Any
}
