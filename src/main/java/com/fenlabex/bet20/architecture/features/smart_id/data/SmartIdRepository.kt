/*
 * Passes Smart-ID request bodies to the injected SmartIdApi through three suspend calls. The
 * session and data calls run inside handleRequest with BaseErrorResponse as the error class and
 * return ApiResult. The auth call hands back the service's BaseApiResponse as is. The class keeps
 * no state besides the service.
 */
package com.fenlabex.bet20.architecture.features.smart_id.data

import com.fenlabex.network.api.smartId.SmartIdApi
import com.fenlabex.network.model.error.BaseErrorResponse
import com.fenlabex.network.model.request.smartId.AuthBySmartIdRequestBody
import com.fenlabex.network.model.request.smartId.GetSmartIdDataRequestBody
import com.fenlabex.network.model.request.smartId.SmartIdSessionRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.model.response.smartId.SmartIdDataResponse
import com.fenlabex.network.model.response.smartId.SmartIdSessionResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SmartIdRepository : KoinComponent {
    /**
     * Koin resolves this lazily on first use, so a SmartIdApi definition must be registered before
     * any method runs.
     */
    private val service: SmartIdApi by inject()

    suspend fun getSmartIdSession(
        requestBody: SmartIdSessionRequestBody,
    ): ApiResult<SmartIdSessionResponse> = handleRequest(errorClass = BaseErrorResponse::class) {
        service.getSmartIdSession(requestBody)
    }

    suspend fun getSmartIdData(
        requestBody: GetSmartIdDataRequestBody,
    ): ApiResult<SmartIdDataResponse> = handleRequest(errorClass = BaseErrorResponse::class) {
        service.getSmartIdData(requestBody)
    }

    /**
     * This call does not go through handleRequest, so an exception thrown by the service call
     * reaches the caller unchanged.
     */
    suspend fun authBySmartId(
        requestBody: AuthBySmartIdRequestBody,
    ): BaseApiResponse<AuthResponse> = service.authBySmartId(requestBody)
}
