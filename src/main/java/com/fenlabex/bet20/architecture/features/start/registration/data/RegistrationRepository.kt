/*
 * Wraps the registration API, which is resolved through Koin. Loading configurations and
 * registering go through handleRequest and return ApiResult. Sending a verification code and
 * loading provinces call the service directly and return its BaseApiResponse. Nothing here wraps
 * those two calls, so whatever they throw reaches the caller.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data

import com.fenlabex.network.api.registration.RegistrationApi
import com.fenlabex.network.model.error.RegistrationError
import com.fenlabex.network.model.request.registration.ConfirmationVerificationData
import com.fenlabex.network.model.request.registration.RegistrationRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.configurations.ConfigRegistrationChild
import com.fenlabex.network.model.response.registration.ProvinceResponse
import com.fenlabex.network.model.response.registration.RegistrationResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegistrationRepository : KoinComponent {
    /**
     * The delegate is lazy, so the API is looked up on first use and must be registered in Koin by
     * then.
     */
    private val service by inject<RegistrationApi>()

    /**
     * provider and fromGooglePlay go to getConfigurations as given, including a null provider.
     */
    suspend fun loadRegistrationConfigurations(provider: Int?, fromGooglePlay: Boolean): ApiResult<ConfigRegistrationChild> =
        handleRequest { service.getConfigurations(provider, fromGooglePlay) }

    suspend fun sendVerificationCode(
        signature: String,
        timestamp: Long?,
        sendVerificationData: ConfirmationVerificationData
    ): BaseApiResponse<Any?> = service.sendVerificationCode(
        sendVerificationData = sendVerificationData,
        signature = signature,
        timestamp = timestamp
    )

    suspend fun register(
        body: RegistrationRequestBody,
        signature: String,
        timestamp: Long?,
        referer: String
    ): ApiResult<RegistrationResponse> = handleRequest(errorClass = RegistrationError::class) {
        service.register(
            body = body,
            signature = signature,
            timestamp = timestamp,
            referer = referer
        )
    }

    suspend fun getProvinces(): BaseApiResponse<ProvinceResponse> = service.getProvinces()
}
