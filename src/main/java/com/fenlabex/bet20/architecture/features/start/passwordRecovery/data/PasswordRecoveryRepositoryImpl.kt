/*
 * Implements the repository by unpacking each request object into the form fields of the matching
 * PasswordRecoveryService call. It hands that call to handleRequest, which produces the ApiResult.
 * The class keeps no state besides the injected service.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.data

import com.fenlabex.network.utils.handleRequest

class PasswordRecoveryRepositoryImpl(
    private val passwordRecoveryService: PasswordRecoveryService
) : PasswordRecoveryRepository {

    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest) =
        handleRequest {
            passwordRecoveryService.resetPassword(
                token = resetPasswordRequest.token,
                password = resetPasswordRequest.password,
                passwordConfirm = resetPasswordRequest.passwordConfirm
            )
        }

    override suspend fun checkToken(token: String) = handleRequest {
        passwordRecoveryService.checkToken(token)
    }

    /**
     * The optional email, phone and prefix are passed through as they are, including null.
     */
    override suspend fun sendResetLink(resendLinkRequest: SendResetLinkRequest) = handleRequest {
        passwordRecoveryService.sendResetLink(
            email = resendLinkRequest.email,
            phone = resendLinkRequest.phone,
            type = resendLinkRequest.type,
            prefix = resendLinkRequest.prefix
        )
    }

}
