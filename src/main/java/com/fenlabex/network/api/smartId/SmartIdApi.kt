/*
 * Three POST calls around Smart-ID: requesting a session, fetching identity data, and
 * authenticating, with only the last returning an AuthResponse. Each sends its own request body
 * type and unwraps its result from BaseApiResponse. The session and data calls share the id-auth
 * route prefix, while authentication uses auth/smart-id.
 */
package com.fenlabex.network.api.smartId

import com.fenlabex.network.model.request.smartId.AuthBySmartIdRequestBody
import com.fenlabex.network.model.request.smartId.GetSmartIdDataRequestBody
import com.fenlabex.network.model.request.smartId.SmartIdSessionRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.model.response.smartId.SmartIdDataResponse
import com.fenlabex.network.model.response.smartId.SmartIdSessionResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SmartIdApi {

    @POST("auth/smart-id")
    suspend fun authBySmartId(
        @Body requestBody: AuthBySmartIdRequestBody
    ): BaseApiResponse<AuthResponse>

    @POST("id-auth/smart-id-auth")
    suspend fun getSmartIdData(
        @Body requestBody: GetSmartIdDataRequestBody
    ): BaseApiResponse<SmartIdDataResponse>

    @POST("id-auth/get-smart-id-session")
    suspend fun getSmartIdSession(
        @Body requestBody: SmartIdSessionRequestBody
    ): BaseApiResponse<SmartIdSessionResponse>
}
