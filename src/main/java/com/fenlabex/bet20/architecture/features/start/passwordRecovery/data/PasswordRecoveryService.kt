/*
 * Declares the Retrofit endpoints for password recovery; each is a suspending form-encoded POST
 * whose reply is read as a BaseApiResponse with an untyped payload.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.data

import com.fenlabex.network.model.response.BaseApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PasswordRecoveryService {
    @POST("v2/user/password/change")
    @FormUrlEncoded
    suspend fun resetPassword(
        @Field("token") token: String,
        @Field("password") password: String,
        @Field("password_confirm") passwordConfirm: String
    ): BaseApiResponse<Any>

    @POST("v2/user/password/checkToken")
    @FormUrlEncoded
    suspend fun checkToken(
        @Field("token") token: String,
    ): BaseApiResponse<Any>

    /**
     * Retrofit leaves out any form field whose value is null, so only the contact fields that were
     * set are sent, while type is always sent.
     */
    @POST("v2/user/password/reset")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    suspend fun sendResetLink(
        @Field("email") email: String? = null,
        @Field("phone") phone: String? = null,
        @Field("type") type: Int,
        @Field("prefix") prefix: String? = null,
    ): BaseApiResponse<Any>
}
