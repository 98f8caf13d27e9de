/*
 * Implements SendVerificationRepository by forwarding the auth type and request unchanged to
 * VerificationApi.
 */
package com.fenlabex.bet20.architecture.features.start.verification.data

import com.fenlabex.network.api.verification.VerificationApi
import com.fenlabex.network.model.request.verification.VerificationRequest
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class SendVerificationRepositoryImpl(
    private val api: VerificationApi
) : SendVerificationRepository {

    override suspend fun sendVerificationCode(
        verificationAuthType: Int,
        verificationRequest: VerificationRequest
    ): ApiResult<Any> =
        handleRequest {
            api.sendVerificationCode(
                verificationAuthType,
                verificationRequest
            )
        }
}
