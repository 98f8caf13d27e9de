/*
 * Domain contract that takes an AuthBySmartIdRequestBody and returns a BaseApiResponse of
 * AuthResponse, without the ApiResult wrapping the other Smart-ID use cases use.
 */
package com.fenlabex.bet20.architecture.features.smart_id.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.smartId.AuthBySmartIdRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse

interface AuthBySmartIdUseCase :
    UseCase<AuthBySmartIdRequestBody, BaseApiResponse<AuthResponse>>
