/*
 * Fetches a VIP widget remotely by passing the type string straight to the API and wrapping the
 * call in handleRequest to produce an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.data

import com.fenlabex.network.api.vipWidget.VipWidgetApi
import com.fenlabex.network.model.response.vipWidget.VipWidgetResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class VipWidgetRepositoryImpl(
    private val vipWidgetApi: VipWidgetApi
) : VipWidgetRepository {

    override suspend fun getVipWidgetRemote(type: String): ApiResult<VipWidgetResponse> = handleRequest {
        vipWidgetApi.getVipWidgetRemote(type)
    }

}
