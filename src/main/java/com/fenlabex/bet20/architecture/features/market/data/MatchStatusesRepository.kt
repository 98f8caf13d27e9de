/*
 * Contract for fetching match statuses in a given language, wrapped in ApiResult.
 */
package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.model.response.market.MatchStatusData
import com.fenlabex.network.retrofit.ApiResult

interface MatchStatusesRepository {
    suspend fun getMatchStatuses(
        lang: String
    ): ApiResult<MatchStatusData>
}
