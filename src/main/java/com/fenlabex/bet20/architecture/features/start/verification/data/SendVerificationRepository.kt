/*
 * Declares the contract for sending a verification code for a given auth type and request.
 */
package com.fenlabex.bet20.architecture.features.start.verification.data

import com.fenlabex.network.model.request.verification.VerificationRequest
import com.fenlabex.network.retrofit.ApiResult

interface SendVerificationRepository {
    suspend fun sendVerificationCode(
        verificationAuthType: Int,
        verificationRequest: VerificationRequest
    ): ApiResult<Any>
}
