/*
 * Contract for fetching market sorting order rows as an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.model.response.market.Rows
import com.fenlabex.network.retrofit.ApiResult

interface MarketSortingOrderRepository {
    suspend fun getMarketSortingOrder(): ApiResult<Rows>
}
