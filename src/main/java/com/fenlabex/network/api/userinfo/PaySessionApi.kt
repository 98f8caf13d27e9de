/*
 * Declares one Retrofit GET that fetches cash info for a payment method, sending paymentType as
 * the method query parameter.
 */
package com.fenlabex.network.api.userinfo

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.userInfo.CashInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface PaySessionApi : Api {

    @GET("user/pay-session/")
    suspend fun getCashInfo(@Query("method") paymentType: String): BaseApiResponse<CashInfo>

}
