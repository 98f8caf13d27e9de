/*
 * Retrofit interface for reference data about betting markets: market descriptions, match
 * statuses, outcome descriptions and market group sorting. Each method is a suspending GET whose
 * result comes wrapped in BaseApiResponse. The three localized calls put the language code into
 * the URL path, so lang "en" requests match-statuses/get-all/en.
 */
package com.fenlabex.network.api.market

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.ItemListResponse
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.model.response.market.MarketGroupSortingData
import com.fenlabex.network.model.response.market.MatchStatusData
import com.fenlabex.network.model.response.market.Rows
import com.fenlabex.network.model.response.market.SseMarketData
import retrofit2.http.GET
import retrofit2.http.Path

interface MarketApi : Api {

    @GET("market-descriptions/get-all-markets/{lang}")
    suspend fun getMarketDescription(@Path("lang") lang: String): BaseApiResponse<ItemListResponse<MarketDescription>>

    @GET("match-statuses/get-all/{lang}")
    suspend fun getMatchStatuses(@Path("lang") lang: String): BaseApiResponse<MatchStatusData>

    @GET("market-descriptions/get-all-outcomes/{lang}")
    suspend fun getOutcomesDescription(@Path("lang") lang: String): BaseApiResponse<SseMarketData>

    @GET("market-group-sorting/get-all")
    suspend fun getMarketGroupSorting(): BaseApiResponse<MarketGroupSortingData>

    /**
     * This differs from getMarketGroupSorting: it calls the get-all-ordered route and decodes to
     * Rows rather than MarketGroupSortingData.
     */
    @GET("market-group-sorting/get-all-ordered")
    suspend fun getMarketSortingOrder(): BaseApiResponse<Rows>
}
