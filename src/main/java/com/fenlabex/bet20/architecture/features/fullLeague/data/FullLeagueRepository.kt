/*
 * Fetches a league's outright data from the API, wrapping the call in handleRequest so the result
 * comes back as an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.data

import com.fenlabex.network.api.full_league.FullLeagueApi
import com.fenlabex.network.model.response.full_league.FullLeagueDataModel
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class FullLeagueRepository internal constructor(
    private val api: FullLeagueApi,
) {

    /**
     * The same fixed relation list (market orders, odds and sports) goes with every request.
     */
    private val relationListFull = listOf(
        RELATION_MARKET_ORDERS,
        RELATION_ODDS,
        RELATION_SPORTS
    )

    suspend fun getOutright(leagueId: Long, lang: String): ApiResult<FullLeagueDataModel> = handleRequest {
        api.getOutright(leagueId, relationListFull, lang)
    }

}

const val RELATION_MARKET_ORDERS = "marketOrder"
const val RELATION_ODDS = "odds"
const val RELATION_SPORTS = "sports"
