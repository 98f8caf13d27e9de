/*
 * Sends a login request through AuthRepository with whichever credentials the caller passes. It
 * also adds the value from appsFlyerGaidManager.getGaid(). Every credential defaults to null, so
 * one call covers email, phone and confirmation-code logins, and only referer is required. The
 * response is returned as is, and sorting it is left to the caller.
 */
package com.fenlabex.bet20.architecture.features.start.login.domain

import com.fenlabex.network.api.auth.AuthRepository
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse

class LoginUseCase(
    private val authRepository: AuthRepository,
    private val appsFlyerGaidManager: AppsFlyerGaidManager
) {
    suspend fun auth(
        password: String? = null,
        email: String? = null,
        firebaseToken: String? = null,
        phone: String? = null,
        confirmationCode: String? = null,
        prefix: String? = null,
        type: Int? = null,
        referer: String
    ): BaseApiResponse<AuthResponse> =
        authRepository.auth(
            password,
            email,
            firebaseToken,
            appsFlyerGaidManager.getGaid(),
            phone,
            confirmationCode,
            prefix,
            type,
            referer
        )
}
