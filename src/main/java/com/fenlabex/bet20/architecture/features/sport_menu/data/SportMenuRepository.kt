/*
 * Contract for fetching sport menus: the live and line variants each take lang and yield
 * ApiResult<SportLeagueData>.
 */
package com.fenlabex.bet20.architecture.features.sport_menu.data

import com.fenlabex.network.model.response.sport_menu.SportLeagueData
import com.fenlabex.network.retrofit.ApiResult

interface SportMenuRepository {

    suspend fun loadSportMenuLive(lang: String): ApiResult<SportLeagueData>

    suspend fun loadSportMenuLine(lang: String): ApiResult<SportLeagueData>
}
