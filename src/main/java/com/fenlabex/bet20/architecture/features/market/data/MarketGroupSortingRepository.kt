/*
 * Contract for fetching market group sorting data, wrapped in an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.model.response.market.MarketGroupSortingData
import com.fenlabex.network.retrofit.ApiResult

interface MarketGroupSortingRepository {
    suspend fun getMarketGroupSorting(): ApiResult<MarketGroupSortingData>
}
