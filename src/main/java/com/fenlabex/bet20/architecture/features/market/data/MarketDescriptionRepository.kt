/*
 * Contract for fetching market descriptions in a given language, returned as an ApiResult-wrapped
 * item list.
 */
package com.fenlabex.bet20.architecture.features.market.data

import com.fenlabex.network.model.response.ItemListResponse
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.retrofit.ApiResult

interface MarketDescriptionRepository {

    /**
     * lang selects the language of the returned descriptions.
     */
    suspend fun getMarketDescription(
        lang: String
    ): ApiResult<ItemListResponse<MarketDescription>>
}
