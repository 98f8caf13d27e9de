/*
 * Declares a Retrofit GET that loads VIP program progress for the widget, selected by the type
 * query parameter.
 */
package com.fenlabex.network.api.vipWidget

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.vipWidget.VipWidgetResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface VipWidgetApi : Api {

    @Headers("Content-Type: application/json")
    @GET("v2/vip-program/get-progress")
    suspend fun getVipWidgetRemote(@Query("type") type: String): BaseApiResponse<VipWidgetResponse>
}
