/*
 * Retrofit interface for the sport menu; type and lang fill the URL path, and replies come wrapped
 * in BaseResponse.
 */
package com.fenlabex.bet20.architecture.features.live.data

import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeagueData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveService {

    /**
     * A null period, the default, is left out of the query string.
     */
    @GET("v2/menu/{type}/{lang}")
    suspend fun getSportMenu(
        @Path("type") type: String,
        @Path("lang") lang: String,
        @Query("period") period: Int? = null
    ): BaseResponse<SportLeagueData>
}
