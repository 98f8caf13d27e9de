/*
 * Implements the bet repository by passing each call to MyBetsApi. Only the bet-list call goes
 * through handleRequest into an ApiResult. The cashout and share-link calls return the API's own
 * result types.
 */
package com.fenlabex.bet20.architecture.features.my_bets.data

import com.fenlabex.network.api.myBets.MyBetsApi
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.CurrentAmountData
import com.fenlabex.network.model.response.GenerateShareLinkData
import com.fenlabex.network.model.response.MyBetsResponseDataModel
import com.fenlabex.network.model.response.coupon.CouponShareLink
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest
import retrofit2.Response

class MyBetsRepositoryImpl(
    private val api: MyBetsApi
) : MyBetsRemoteRepository {

    override suspend fun getMyBets(
        page: Int,
        from: Int,
        till: Int,
        limit: Int,
        status: String,
        lang: String
    ):
            ApiResult<MyBetsResponseDataModel> {
        // handleRequest runs the API call and turns its outcome into an ApiResult for the caller.
        return handleRequest {
            api.getMyBets(page, from, till, limit, status, lang)
        }
    }

    override suspend fun submitCashout(
        betId: Long,
        currentAmountData: CurrentAmountData
    ): Response<BaseApiResponse<Any>> {
        // Passes the call straight through, so no conversion to ApiResult happens here.
        return api.submitCashout(betId, currentAmountData)
    }

    override suspend fun generateShareLink(betId: Long): BaseApiResponse<CouponShareLink?> {
        // The bet id is wrapped in a GenerateShareLinkData request body. The cast is checked at
        // runtime only against BaseApiResponse, because the type argument is erased.
        return api.generateShareLink(GenerateShareLinkData(betId)) as BaseApiResponse<CouponShareLink?>
    }
}
