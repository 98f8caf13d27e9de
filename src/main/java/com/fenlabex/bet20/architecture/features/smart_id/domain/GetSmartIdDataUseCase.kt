/*
 * Domain contract that maps a GetSmartIdDataRequestBody to an ApiResult of SmartIdDataResponse, so
 * the outcome comes wrapped rather than as a bare response.
 */
package com.fenlabex.bet20.architecture.features.smart_id.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.smartId.GetSmartIdDataRequestBody
import com.fenlabex.network.model.response.smartId.SmartIdDataResponse
import com.fenlabex.network.retrofit.ApiResult

interface GetSmartIdDataUseCase :
    UseCase<GetSmartIdDataRequestBody, ApiResult<SmartIdDataResponse>>
