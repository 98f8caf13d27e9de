/*
 * Declares the password-recovery operations; each one suspends and returns an ApiResult around a
 * reply with an untyped body.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.data

import com.fenlabex.network.retrofit.ApiResult

interface PasswordRecoveryRepository {
    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): ApiResult<Any>

    suspend fun checkToken(token: String): ApiResult<Any>

    suspend fun sendResetLink(resendLinkRequest: SendResetLinkRequest): ApiResult<Any>
}
