/*
 * Retrofit interface for the pre-match menu endpoints. Each call is a suspend function that fills
 * in the language path segment and returns the parsed body wrapped in BaseResponse.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data

import com.google.gson.internal.LinkedTreeMap
import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeagueData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.CalendarDataResponse
import com.fenlabex.network.model.response.pre_match.OutrightDataModel
import com.fenlabex.bet20.model.common.LeagueData

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PreMatchService {
    /**
     * Retrofit leaves any optional query parameter that is null out of the URL. The body is parsed
     * into a string-keyed map of sport league data.
     */
    @GET("v2/menu/calendar/{lang}")
    suspend fun getCalendar(
        @Path("lang") lang: String,
        @Query("utc") utc: Int? = null,
        @Query("dateFrom") dateFrom: String? = null,
        @Query("dateTo") dateTo: String? = null
    ): BaseResponse<LinkedTreeMap<String, SportLeagueData>>

    /**
     * Same calendar path under v3, without dateTo, parsed into a typed response.
     */
    @GET("v3/menu/calendar/{lang}")
    suspend fun getNewCalendar(
        @Path("lang") lang: String,
        @Query("utc") utc: Int? = null,
        @Query("dateFrom") dateFrom: String? = null,
    ): BaseResponse<CalendarDataResponse>

    @GET("v2/menu/leagues/top-line/{lang}")
    suspend fun getTopChampionshipsLine(@Path("lang") lang: String): BaseResponse<LeagueData>

    @GET("v3/menu/outrights/{lang}")
    suspend fun getOutrigts(@Path("lang") lang: String): BaseResponse<OutrightDataModel>
}
