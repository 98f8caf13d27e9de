/*
 * Implements AuthBySmartIdUseCase by passing the request body straight to
 * SmartIdRepository.authBySmartId and returning its response. It adds no mapping, checks or state,
 * so failures reach the caller exactly as the repository raises them.
 */
package com.fenlabex.bet20.architecture.features.smart_id.domain

import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdRepository
import com.fenlabex.network.model.request.smartId.AuthBySmartIdRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse

class AuthBySmartIdUseCaseImpl(
    private val smartIdRepository: SmartIdRepository,
) : AuthBySmartIdUseCase {
    override suspend fun execute(
        input: AuthBySmartIdRequestBody
    ) : BaseApiResponse<AuthResponse> {
        return smartIdRepository.authBySmartId(input)
    }
}
