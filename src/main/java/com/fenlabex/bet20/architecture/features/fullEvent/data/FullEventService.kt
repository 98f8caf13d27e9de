/*
 * Retrofit endpoints for one event with its requested relations, for market variant descriptions
 * and for the sport list, each a suspend call returning the shared BaseResponse wrapper.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.bet20.architecture.features.preMatch.data.models.Sport
import com.fenlabex.bet20.model.common.SportData
import com.fenlabex.network.model.response.ItemListResponse
import com.fenlabex.network.model.response.market.MarketDescription
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FullEventService {

    @GET("event/list")
    suspend fun getEventList(
        @Query("main") main: Int? = null,
        @Query("eventId_eq") eventId: Long? = null,
        @Query("relations[]") relations: List<String>? = null,
        @Query("lang") lang: String,
    ): BaseResponse<FullEventDataDataModel>

    /**
     * Each id is sent as its own variantId_in[] query value, so an empty list sends none.
     */
    @GET("variant/list")
    suspend fun getVariants(
        @Query("variantId_in[]") variants: List<Long>,
        @Query("lang") lang: String
    ): BaseResponse<ItemListResponse<MarketDescription>>

    /**
     * status and period are path segments defaulting to -1 and 0; the repository passes only lang,
     * so its requests always go to sport/list/-1/0/{lang}.
     */
    @GET("sport/list/{status}/{period}/{lang}")
    suspend fun getSports(
        @Path("status") status: Int = -1,
        @Path("period") period: Int = 0,
        @Path("lang") lang: String,
    ): BaseResponse<SportData<Sport>>

}
