/*
 * Fetches outcome descriptions for a language from MarketApi, with handleRequest wrapping the call
 * so callers receive an ApiResult instead of the raw response.
 */
package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.api.market.MarketApi
import com.fenlabex.network.model.response.market.SseMarketData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class OutcomesDescriptionRepositoryImpl(private val api: MarketApi): OutcomesDescriptionRepository {
    override suspend fun getOutcomesDescription(lang: String): ApiResult<SseMarketData> =
        handleRequest { api.getOutcomesDescription(lang) }
}
