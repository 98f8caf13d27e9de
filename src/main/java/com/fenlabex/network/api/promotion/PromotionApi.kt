/*
 * Fetches the localized promotion list. The path's leading slash makes Retrofit resolve it against
 * the host root, not the base URL path.
 */
package com.fenlabex.network.api.promotion

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.promotions.PromotionData
import retrofit2.http.GET
import retrofit2.http.Query

interface PromotionApi : Api {

    @GET("/api/promotion/list")
    suspend fun getPromotionalList(@Query("lang") lang: String): BaseApiResponse<List<PromotionData>>
}
