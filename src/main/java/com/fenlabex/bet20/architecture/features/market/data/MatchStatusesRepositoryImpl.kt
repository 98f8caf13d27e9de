/*
 * Fetches match statuses from MarketApi, passing the language straight through and returning the
 * ApiResult from handleRequest.
 */
package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.api.market.MarketApi
import com.fenlabex.network.model.response.market.MatchStatusData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class MatchStatusesRepositoryImpl(private val api: MarketApi) : MatchStatusesRepository {

    override suspend fun getMatchStatuses(
        lang: String
    ): ApiResult<MatchStatusData> {
        // handleRequest yields an ApiResult instead of the raw response.
        return handleRequest {
            api.getMatchStatuses(lang)
        }
    }
}
