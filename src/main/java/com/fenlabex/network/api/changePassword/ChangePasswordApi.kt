/*
 * Declares a Retrofit endpoint that posts a ChangePasswordRequest body and returns the result
 * wrapped in BaseApiResponse.
 */
package com.fenlabex.network.api.changePassword

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.changePassword.ChangePasswordRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.changePassword.ChangePasswordResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ChangePasswordApi : Api {

    /**
     * The path is relative, so Retrofit resolves it against the client's base URL.
     */
    @POST("v2/user/change-password")
    suspend fun changePassword(
        @Body changePasswordRequest: ChangePasswordRequest
    ): BaseApiResponse<ChangePasswordResponse>
}
