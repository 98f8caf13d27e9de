/*
 * Declares the Retrofit suspend call that posts a verification request to the user confirmation
 * endpoint.
 */
package com.fenlabex.network.api.verification

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.verification.VerificationRequest
import com.fenlabex.network.model.response.BaseApiResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface VerificationApi : Api {

    /**
     * The integer auth type becomes the last path segment, the Accept header asks for JSON, and
     * the reply payload stays untyped as Any.
     */
    @Headers("Accept: application/json")
    @POST("v2/user/confirmation/{verificationAuthType}")
    suspend fun sendVerificationCode(
        @Path("verificationAuthType") verificationAuthType: Int,
        @Body body: VerificationRequest,
    ): BaseApiResponse<Any>
}
