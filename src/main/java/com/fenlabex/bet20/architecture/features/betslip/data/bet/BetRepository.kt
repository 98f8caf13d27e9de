/*
 * Sends bet placement and betslip lookup requests through a BetService built from the secure
 * Retrofit instance. The single and multi placement calls return the raw response or null, where
 * null stands for both a missing data payload and any caught exception, which is logged. The
 * free-bet, risk-free-bet, coupon-status and sports lookups instead go through handleRequest and
 * return ApiResult.
 */
package com.fenlabex.bet20.architecture.features.betslip.data.bet

import com.fenlabex.bet20.architecture.core.network.RetrofitProvider
import com.fenlabex.network.api.coupon.BetService
import com.fenlabex.network.model.request.bet.MakeBetRequestDataModel
import com.fenlabex.network.model.request.bet.MakeMultiBetRequestDataModel
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.ItemListResponse
import com.fenlabex.network.model.response.bet.MakeBetResponseDataModel
import com.fenlabex.network.model.response.coupon.CouponStatusData
import com.fenlabex.network.model.response.coupon.FreeBetDataModel
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetItem
import com.fenlabex.network.model.response.sport_menu.Sports
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class BetRepository : KoinComponent {

    private val retrofitProvider: RetrofitProvider by inject()
    /**
     * Created in the constructor, which reads the injected retrofitProvider. This must stay
     * declared after that delegate, since property initializers run top to bottom.
     */
    private val service: BetService =
        retrofitProvider.retrofitSecure.create(BetService::class.java)

    suspend fun makeBetSingle(bet: MakeBetRequestDataModel): BaseApiResponse<MakeBetResponseDataModel>? {
        return try {
            val response = service.makeBetSingle(bet)
            // A response whose data is null is treated like a failure, so a caller sees only null
            // and cannot tell an empty payload from a thrown error.
            if (response.data != null)
                response
            else null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun makeBetMulti(bets: MakeMultiBetRequestDataModel): BaseApiResponse<MakeBetResponseDataModel>? {
        return try {
            val response = service.makeBetMulti(bets)
            // Same null rule as makeBetSingle: a response without data yields null.
            if (response.data != null)
                response
            else null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun getActiveFreeBets(): ApiResult<ItemListResponse<FreeBetDataModel>> {
        return handleRequest { service.getActiveFreeBets() }
    }

    suspend fun getActiveRiskFreeBets(): ApiResult<ItemListResponse<RiskFreeBetItem>> {
        return handleRequest { service.getActiveRiskFreeBets() }
    }

    suspend fun getCouponStatus(id: Long): ApiResult<CouponStatusData> {
        return handleRequest { service.getCouponStatus(id) }
    }

    suspend fun getSports(lang: String): ApiResult<Sports> {
        // The lang argument is passed by name to the service's lang parameter.
        return handleRequest { service.getSports(lang = lang) }
    }

}
