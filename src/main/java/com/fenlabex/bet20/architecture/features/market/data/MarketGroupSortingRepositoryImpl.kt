package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.api.market.MarketApi
import com.fenlabex.network.model.response.market.MarketGroupSortingData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

/**
 * Fetches market group sorting data from MarketApi with no parameters and returns handleRequest's
 * ApiResult for that single call.
 */
class MarketGroupSortingRepositoryImpl(private val api: MarketApi) :
    MarketGroupSortingRepository {

    override suspend fun getMarketGroupSorting(): ApiResult<MarketGroupSortingData> {
        // Each call makes a fresh request.
        return handleRequest {
            api.getMarketGroupSorting()
        }
    }
}
