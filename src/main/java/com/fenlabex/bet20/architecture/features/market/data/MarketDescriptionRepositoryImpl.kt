/*
 * Fetches market descriptions from MarketApi, passing the language through unchanged and letting
 * handleRequest produce the ApiResult returned to callers.
 */
package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.api.market.MarketApi
import com.fenlabex.network.model.response.ItemListResponse
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class MarketDescriptionRepositoryImpl(private val api: MarketApi) : MarketDescriptionRepository {

    override suspend fun getMarketDescription(lang: String): ApiResult<ItemListResponse<MarketDescription>> {
        // handleRequest runs the suspend API call and yields an ApiResult instead of the raw
        // response.
        return handleRequest {
            api.getMarketDescription(lang)
        }
    }
}
