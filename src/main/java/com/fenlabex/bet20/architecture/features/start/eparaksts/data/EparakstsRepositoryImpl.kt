/*
 * Implements the repository by sending each call to the matching EparakstsApi endpoint inside
 * handleRequest, which hands back an ApiResult. No state is kept besides the injected api, so this
 * class imposes no order on its two calls.
 */
package com.fenlabex.bet20.architecture.features.start.eparaksts.data

import com.fenlabex.network.api.eparaksts.EparakstsApi
import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.model.response.eparaksts.EparakstsIdentityResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class EparakstsRepositoryImpl(
    private val api: EparakstsApi
) : EparakstsRepository {

    override suspend fun loadEparakstsIdentity(): ApiResult<EparakstsIdentityResponse> {
        return handleRequest {
            api.startEparakstsIdentity()
        }
    }

    override suspend fun sendEparakstsAuth(eparakstsAuthRequest: EparakstsAuthRequest): ApiResult<AuthResponse> {
        return handleRequest {
            api.startEparakstsAuth(eparakstsAuthRequest)
        }
    }
}
