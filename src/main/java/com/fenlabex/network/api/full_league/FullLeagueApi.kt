/*
 * Declares one Retrofit GET for a league's outright data.
 */
package com.fenlabex.network.api.full_league

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.full_league.FullLeagueDataModel
import retrofit2.http.GET
import retrofit2.http.Query

internal interface FullLeagueApi : Api {
    /**
     * A null relations list leaves the parameter out. Otherwise, relations[] is repeated once for
     * each element in the query string.
     */
    @GET("outright/list")
    suspend fun getOutright(
        @Query("leagueId_eq") leagueId: Long,
        @Query("relations[]") relations: List<String>? = null,
        @Query("lang") lang: String
    ): BaseApiResponse<FullLeagueDataModel>
}
