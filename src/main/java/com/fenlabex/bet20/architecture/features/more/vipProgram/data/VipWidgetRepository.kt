/*
 * Abstracts fetching one VIP widget for a type string, with the response wrapped in an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.data

import com.fenlabex.network.model.response.vipWidget.VipWidgetResponse
import com.fenlabex.network.retrofit.ApiResult

interface VipWidgetRepository {
    suspend fun getVipWidgetRemote(type: String): ApiResult<VipWidgetResponse>

}
