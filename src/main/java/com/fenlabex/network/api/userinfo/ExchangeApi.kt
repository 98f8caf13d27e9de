/*
 * Declares a Retrofit suspend call that exchanges a user's comp points.
 */
package com.fenlabex.network.api.userinfo

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.exchange.ExchangeResponseModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExchangeApi : Api {

    /**
     * userId fills the path; a null type is dropped from the query, amount is always sent, and the
     * body model doubles as the result type.
     */
    @POST("v2/user/{userId}/comp-points/exchange/")
    suspend fun exchange(
        @Body body: ExchangeResponseModel,
        @Path("userId") userId: Long,
        @Query("type") type: String?,
        @Query("amount") amount: Int,
    ): BaseApiResponse<ExchangeResponseModel>

}
