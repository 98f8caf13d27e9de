/*
 * Retrofit endpoints for sign-up: loading the registration configuration and the province list,
 * sending a verification code, and submitting the registration. Both write calls carry a signature
 * and a timestamp as headers, and the caller supplies both values.
 */
package com.fenlabex.network.api.registration

import com.fenlabex.network.model.request.registration.ConfirmationVerificationData
import com.fenlabex.network.model.request.registration.RegistrationRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.configurations.ConfigRegistrationChild
import com.fenlabex.network.model.response.registration.ProvinceResponse
import com.fenlabex.network.model.response.registration.RegistrationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RegistrationApi {

    /**
     * Retrofit leaves a null provider out of the query, while fromGooglePlay is always sent as
     * true or false.
     */
    @GET("v2/registration-configurations")
    suspend fun getConfigurations(
        @Query("provider") provider: Int?,
        @Query("fromGooglePlay") fromGooglePlay: Boolean
    ): BaseApiResponse<ConfigRegistrationChild>

    /**
     * When timestamp is null, Retrofit omits the X-Timestamp header, but X-Signature and Referer
     * are always sent. Accept is fixed to JSON for this call only.
     */
    @Headers("Accept: application/json")
    @POST("v2/registration")
    suspend fun register(
        @Body body: RegistrationRequestBody,
        @Header("X-Signature") signature: String,
        @Header("X-Timestamp") timestamp: Long?,
        @Header("Referer") referer: String,
    ): BaseApiResponse<RegistrationResponse>

    @POST("v2/registration/confirmation-request")
    suspend fun sendVerificationCode(
        @Body sendVerificationData: ConfirmationVerificationData,
        @Header("X-Signature") signature: String,
        @Header("X-Timestamp") timestamp: Long?
    ): BaseApiResponse<Any?>

    @GET("data/provinces")
    suspend fun getProvinces(): BaseApiResponse<ProvinceResponse>
}
