/*
 * Loads the sport and league menu for the line and live sections in a given language. The line
 * route is v3 and the live route is v2, and both decode to SportLeagueData.
 */
package com.fenlabex.network.api.sport_menu

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.sport_menu.SportLeagueData
import retrofit2.http.GET
import retrofit2.http.Path

interface SportMenuApi : Api {

    @GET("v3/menu/line/{lang}")
    suspend fun getSportMenuLine(@Path("lang") lang: String): BaseApiResponse<SportLeagueData>

    @GET("v2/menu/live/{lang}")
    suspend fun getSportMenuLive(@Path("lang") lang: String): BaseApiResponse<SportLeagueData>
}
