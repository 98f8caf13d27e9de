/*
 * Logs in with a PIN in two steps. GetSecretByPinCodeUseCase turns the PIN into the secret
 * password, which is wrapped in AuthBySignData and passed to AuthBySignUseCase. Exceptions from
 * the PIN step propagate as thrown and are never wrapped in the ApiResult.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.retrofit.ApiResult

class GetUserSessionByPinCodeUseCase(
    private val authBySignUseCase: AuthBySignUseCase,
    private val getSecretByPinCodeUseCase: GetSecretByPinCodeUseCase
) : UseCase<
        GetUserSessionByPinCodeUseCase.GetUserSessionData,
        ApiResult<AuthResponse>> {

    override suspend fun execute(input: GetUserSessionData): ApiResult<AuthResponse> {
        return getSecretByPinCodeUseCase.execute(input.pinCode)
            .let { AuthBySignUseCase.AuthBySignData(it) }
            .let { authBySignUseCase.execute(it) }
    }

    class GetUserSessionData(val pinCode: String)
}
