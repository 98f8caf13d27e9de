/*
 * Retrofit service for casino data: it starts a game session and fetches categories, paged games,
 * games grouped by category, and producers. Every query parameter defaults to null, and Retrofit
 * leaves null queries out of the URL, so callers set only the filters they need.
 */
package com.fenlabex.network.api.casino

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.casino.CasinoSessionRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.casino.CasinoCategory
import com.fenlabex.network.model.response.casino.CasinoGamesByCategoriesResponse
import com.fenlabex.network.model.response.casino.CasinoGamesResponse
import com.fenlabex.network.model.response.casino.CasinoProvider
import com.fenlabex.network.model.response.casino.CasinoSessionResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CasinoApi : Api {

    @POST("casino/create-game-session")
    @Headers("Accept: application/json")
    suspend fun createGameSession(
        @Body data: CasinoSessionRequest
    ): BaseApiResponse<CasinoSessionResponse>

    @GET("v2/casino/category")
    suspend fun getCategories(
        @Query("isTop") isTop: Int? = null,
        @Query("sortType") sortType: String? = null,
        @Query("isLive") isLive: Int? = null
    ): BaseApiResponse<List<CasinoCategory>>

    /**
     * Query keys mix naming styles (producer_id, perPage, has_live). The Kotlin parameter isLive
     * maps to has_live here, so renaming a parameter must leave the annotation strings unchanged.
     */
    @GET("v3/casino/game")
    suspend fun getGames(
        @Query("title") title: String? = null,
        @Query("producer_id") providerId: Int? = null,
        @Query("dev_id") devId: String? = null,
        @Query("category_id") categoryId: Long? = null,
        @Query("perPage") perPage: Int? = null,
        @Query("is_mobile") isMobile: Int? = null,
        @Query("page") page: Int? = null,
        @Query("has_live") isLive: Int? = null
    ): BaseApiResponse<CasinoGamesResponse>

    @GET("v2/casino/games-by-categories")
    suspend fun getGamesByCategories(
        @Query("isMobile") isMobile: Int? = null,
        @Query("producer_id") providerId: Int? = null,
        @Query("perCategory") perCategory: Int? = null,
        @Query("categoriesIds[]") categoriesIds: List<Long>? = null,
        @Query("categoriesDevIds[]") categoriesDevIds: List<String>? = null
    ): BaseApiResponse<CasinoGamesByCategoriesResponse>

    @GET("v2/casino/producer")
    suspend fun getProducers(
        @Query("is_live") isLive: Int? = null,
        @Query("is_mobile") isMobile: Int? = null
    ): BaseApiResponse<List<CasinoProvider>>
}
