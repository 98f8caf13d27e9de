/*
 * Retrofit endpoints for a user's bet history and for actions on single bets. It also has two
 * POSTs that ask the server to subscribe to combo-boost and cashout web-socket updates.
 */
package com.fenlabex.network.api.myBets

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.CurrentAmountData
import com.fenlabex.network.model.response.GenerateShareLinkData
import com.fenlabex.network.model.response.MyBetsResponseDataModel
import com.fenlabex.network.model.response.coupon.CouponShareLink
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MyBetsApi : Api {
    /**
     * Retrofit drops a null page from the query string, while from, till, limit, status and lang
     * are always sent.
     */
    @GET("v2/bet/history")
    suspend fun getMyBets(
        @Query("page") page: Int?,
        @Query("from") from: Int,
        @Query("till") till: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String,
        @Query("lang") lang: String,
    ): BaseApiResponse<MyBetsResponseDataModel>

    @POST("bet/generate-share-link")
    suspend fun generateShareLink(
        @Body generateShareLinkData: GenerateShareLinkData,
    ): BaseApiResponse<CouponShareLink>

    /**
     * Returns the raw Retrofit Response, so callers can read the HTTP status and error body
     * instead of getting an HttpException on a non-2xx reply.
     */
    @POST("bet/cashout/{betId}/submit")
    suspend fun submitCashout(
        @Path("betId") betId: Long,
        @Body currentAmount: CurrentAmountData,
    ): Response<BaseApiResponse<Any>>

    @POST("web-socket/subscribe/combo-boost")
    suspend fun subscribeComboBoost(): BaseApiResponse<Any>

    @POST("web-socket/subscribe/cashouts")
    suspend fun subscribeMyBetsCashouts(): BaseApiResponse<Any>
}
