/*
 * Domain contract that turns a SmartIdSessionRequestBody into an ApiResult of
 * SmartIdSessionResponse, matching the repository's getSmartIdSession signature.
 */
package com.fenlabex.bet20.architecture.features.smart_id.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.smartId.SmartIdSessionRequestBody
import com.fenlabex.network.model.response.smartId.SmartIdSessionResponse
import com.fenlabex.network.retrofit.ApiResult

interface StartSmartIdSessionUseCase :
    UseCase<SmartIdSessionRequestBody, ApiResult<SmartIdSessionResponse>>
