/*
 * Declares the calls for logging out and for creating an auth PIN code. Each one posts a request
 * body and returns a BaseApiResponse.
 */
package com.fenlabex.network.api.login

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.auth.CreatePinCodeRequest
import com.fenlabex.network.model.request.auth.LogoutRequest
import com.fenlabex.network.model.response.BaseApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AuthApi : Api {

    /**
     * The data type is Unit, so callers get no payload from this reply, only the wrapper.
     */
    @POST("auth/logout")
    suspend fun logout(
        @Body logoutRequest: LogoutRequest
    ): BaseApiResponse<Unit>

    /**
     * The reply data is typed as Any, so nothing typed is read back after the PIN code is created.
     */
    @POST("v2/user/create-auth-pincode")
    suspend fun createPinCode(
        @Body request: CreatePinCodeRequest
    ): BaseApiResponse<Any>
}
