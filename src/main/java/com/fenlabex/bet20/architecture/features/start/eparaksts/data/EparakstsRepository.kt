/*
 * Data-layer contract for two suspend network calls: loading an identity response and posting an
 * auth request. Each returns an ApiResult that callers branch on for success or error.
 */
package com.fenlabex.bet20.architecture.features.start.eparaksts.data

import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.model.response.eparaksts.EparakstsIdentityResponse
import com.fenlabex.network.retrofit.ApiResult

interface EparakstsRepository {

    suspend fun loadEparakstsIdentity(): ApiResult<EparakstsIdentityResponse>

    suspend fun sendEparakstsAuth(eparakstsAuthRequest: EparakstsAuthRequest): ApiResult<AuthResponse>
}
