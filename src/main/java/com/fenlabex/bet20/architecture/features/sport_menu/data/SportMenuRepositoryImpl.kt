/*
 * Implements the sport menu repository by forwarding each call to the matching SportMenuApi
 * endpoint with the same lang, wrapped in handleRequest, which produces the ApiResult handed to
 * the use cases.
 */
package com.fenlabex.bet20.architecture.features.sport_menu.data

import com.fenlabex.network.api.sport_menu.SportMenuApi
import com.fenlabex.network.model.response.sport_menu.SportLeagueData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class SportMenuRepositoryImpl(
    private val api: SportMenuApi
) : SportMenuRepository {

    override suspend fun loadSportMenuLive(lang: String): ApiResult<SportLeagueData> {
        // Live and line differ only in which endpoint is called.
        return handleRequest { api.getSportMenuLive(lang) }
    }

    override suspend fun loadSportMenuLine(lang: String): ApiResult<SportLeagueData> {
        return handleRequest { api.getSportMenuLine(lang) }
    }
}
