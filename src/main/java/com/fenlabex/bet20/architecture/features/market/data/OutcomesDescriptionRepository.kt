/*
 * Contract for fetching outcome descriptions in a given language as SseMarketData within an
 * ApiResult.
 */
package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.model.response.market.SseMarketData
import com.fenlabex.network.retrofit.ApiResult

interface OutcomesDescriptionRepository {
    suspend fun getOutcomesDescription(lang: String): ApiResult<SseMarketData>
}
