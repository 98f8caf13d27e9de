/*
 * Declares the Retrofit calls for placing single and multi bets, reading a coupon's status,
 * listing the user's active free bets and risk-free bets, and fetching a sport list. Each call
 * suspends, so callers run it from a coroutine, and every result comes wrapped in BaseApiResponse.
 */
package com.fenlabex.network.api.coupon

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.bet.MakeBetRequestDataModel
import com.fenlabex.network.model.request.bet.MakeMultiBetRequestDataModel
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.ItemListResponse
import com.fenlabex.network.model.response.bet.MakeBetResponseDataModel
import com.fenlabex.network.model.response.coupon.CouponStatusData
import com.fenlabex.network.model.response.coupon.FreeBetDataModel
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetItem
import com.fenlabex.network.model.response.sport_menu.Sports
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface BetService : Api {

    // ----- Single -----
    @Headers("X-Requested-With:XMLHttpRequest")
    @POST("bet/make-single")
    suspend fun makeBetSingle(
        @Body bet: MakeBetRequestDataModel
    ): BaseApiResponse<MakeBetResponseDataModel>

    // ----- Ordinary -----
    @Headers("X-Requested-With:XMLHttpRequest")
    @POST("bet/make-multi")
    suspend fun makeBetMulti(
        @Body bets: MakeMultiBetRequestDataModel
    ): BaseApiResponse<MakeBetResponseDataModel>

    /**
     * couponId is placed in the path as text, and Retrofit URL-encodes path values by default.
     */
    @GET("coupon/status/{couponId}")
    suspend fun getCouponStatus(
        @Path("couponId") couponId: Long,
    ): BaseApiResponse<CouponStatusData>

    @GET("v2/user/freebets/active-list")
    suspend fun getActiveFreeBets(): BaseApiResponse<ItemListResponse<FreeBetDataModel>>

    @GET("v2/user/riskfreebets/active-list")
    suspend fun getActiveRiskFreeBets(): BaseApiResponse<ItemListResponse<RiskFreeBetItem>>

    /**
     * Callers may omit status and period, which then fill the path with -1 and 0. Because lang
     * follows them and has no default, leaving them out means passing lang by name.
     */
    @GET("sport/list/{status}/{period}/{lang}")
    suspend fun getSports(
        @Path("status") status: Int = -1,
        @Path("period") period: Int = 0,
        @Path("lang") lang: String,
    ): BaseApiResponse<Sports>
}
