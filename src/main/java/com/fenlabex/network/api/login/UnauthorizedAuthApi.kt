/*
 * Declares three login calls: a form-encoded credential login, a login by signature and a PIN-code
 * check. The first two return an AuthResponse, and the PIN check returns a CheckPinCodeResponse.
 */
package com.fenlabex.network.api.login

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.auth.AuthBySignatureRequest
import com.fenlabex.network.model.request.auth.CheckPinCodeRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.model.response.auth.CheckPinCodeResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface UnauthorizedAuthApi : Api {

    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("auth")
    suspend fun auth(
        @Field("password") password: String?,
        @Field("email") email: String?,
        @Field("firebaseToken") firebaseToken: String?,
        @Field("gpsAdId") gpsAdId: String?,
        @Field("phone") phone: String?,
        @Field("confirmationCode") confirmationCode: String?,
        @Field("prefix") prefix: String?,
        @Field("type") type: Int?,
        @Header("Referer") referer: String?,
    ): BaseApiResponse<AuthResponse>

    @POST("auth/login/signature")
    suspend fun authBySignature(
        @Body request: AuthBySignatureRequest
    ): BaseApiResponse<AuthResponse>

    /**
     * Posts a CheckPinCodeRequest as the body and reads the reply as CheckPinCodeResponse instead
     * of AuthResponse.
     */
    @POST("v2/user/check-auth-pincode")
    suspend fun checkPinCode(
        @Body request: CheckPinCodeRequest
    ): BaseApiResponse<CheckPinCodeResponse>

}
