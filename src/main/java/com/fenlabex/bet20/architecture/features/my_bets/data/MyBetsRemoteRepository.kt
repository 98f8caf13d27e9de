/*
 * Declares the remote operations for a user's bets: a paged, filtered bet list, submitting a
 * cashout for one bet, and creating a share link for a coupon. Each operation returns a
 * differently wrapped result, so callers handle errors differently.
 */
package com.fenlabex.bet20.architecture.features.my_bets.data

import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.CurrentAmountData
import com.fenlabex.network.model.response.MyBetsResponseDataModel
import com.fenlabex.network.model.response.coupon.CouponShareLink
import com.fenlabex.network.retrofit.ApiResult
import retrofit2.Response

interface MyBetsRemoteRepository {

    suspend fun getMyBets(
        page: Int,
        from: Int,
        till: Int,
        limit: Int,
        status: String,
        lang: String
    ):
            ApiResult<MyBetsResponseDataModel>

    /**
     * Unlike getMyBets, this returns the raw Retrofit Response, so the caller must check the HTTP
     * status and body itself.
     */
    suspend fun submitCashout(
        betId: Long,
        currentAmountData: CurrentAmountData
    ): Response<BaseApiResponse<Any>>

    /***
     Share a coupon*/
    suspend fun generateShareLink(betId: Long): BaseApiResponse<CouponShareLink?>
}
