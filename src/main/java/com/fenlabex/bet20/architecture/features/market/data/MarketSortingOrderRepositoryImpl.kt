package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.api.market.MarketApi
import com.fenlabex.network.model.response.market.Rows
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

/**
 * Fetches the market sorting order from MarketApi with no parameters and returns the ApiResult
 * built by handleRequest.
 */
class MarketSortingOrderRepositoryImpl(private val api: MarketApi) :
    MarketSortingOrderRepository {

    override suspend fun getMarketSortingOrder(): ApiResult<Rows> {
        // Each call makes a fresh request.
        return handleRequest {
            api.getMarketSortingOrder()
        }
    }
}
