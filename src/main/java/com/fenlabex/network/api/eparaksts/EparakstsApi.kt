/*
 * Declares two eparaksts calls: a GET that starts an identity session and a POST that sends an
 * EparakstsAuthRequest and returns an AuthResponse.
 */
package com.fenlabex.network.api.eparaksts

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.model.response.eparaksts.EparakstsIdentityResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface EparakstsApi : Api {

    /**
     * Both paths begin with a slash, so Retrofit resolves them from the host root and drops any
     * path segments of the base URL.
     */
    @GET("/api/v2/lvrtc/oauth/start-auth-session")
    suspend fun startEparakstsIdentity(): BaseApiResponse<EparakstsIdentityResponse>

    @POST("/api/auth/eparaksts")
    suspend fun startEparakstsAuth(
        @Body eparakstsAuthRequest: EparakstsAuthRequest
    ): BaseApiResponse<AuthResponse>

}
