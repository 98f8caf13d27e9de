/*
 * Retrofit declaration of the event endpoints. Each call is a suspend function and returns its
 * payload inside a BaseResponse wrapper, so callers must run it from a coroutine.
 */
package com.fenlabex.bet20.architecture.features.eventlist.data

import com.fenlabex.bet20.architecture.core.network.BaseResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventListService {
    /**
     * Retrofit leaves out any query parameter whose value is null, so only the filters that are
     * set reach the server. A list is sent once per element under its "[]" name: for example,
     * leagueIdList [1, 2] becomes leagueId_in[]=1&leagueId_in[]=2. The lang parameter has no
     * default, so every call must supply it.
     */
    @GET("event/list")
    suspend fun getEventListCoroutine(
        @Query("isTopLive_eq") isTopLiveEq: Int? = null,
        @Query("sportId_eq") sportId: Long? = null,
        @Query("limit") limit: Int? = null,
        @Query("oddsExists_eq") oddsExists: Int? = null,
        @Query("leagueId_eq") leagueId: Long? = null,
        @Query("leagueId_in[]") leagueIdList: List<Long>? = null,
        @Query("isTop_eq") isTopEq: Int? = null,
        @Query("main") main: Int? = null,
        @Query("team1_eq") team1eq: String? = null,
        @Query("team1_neq") team1neq: String? = null,
        @Query("team2_eq") team2eq: String? = null,
        @Query("team2_neq") team2neq: String? = null,
        @Query("eventId_eq") eventId: Long? = null,
        @Query("eventId_in[]") eventIdList: List<Long>? = null,
        @Query("status_in[]") statusIn: List<Int>? = null,
        @Query("time_gt") timeGreatThan: String? = null,
        @Query("time_gte") timeGreatThanEq: String? = null,
        @Query("time_lt") timeLessThan: String? = null,
        @Query("time_lte") timeLessThanEq: String? = null,
        @Query("relations[]") relations: List<String>? = null,
        @Query("period") period: Int? = null,
        @Query("page") page: Int? = null,
        @Query("lang") lang: String,
        @Query("search") search:String? = null
    ): BaseResponse<EventData>

    /**
     * lang is put into the URL path, not the query string: "en" requests v3/menu/outrights/en.
     */
    @GET("v3/menu/outrights/{lang}")
    suspend fun getOutrigts(
        @Path("lang") lang: String
    ): BaseResponse<OutrightDataModel>
}
