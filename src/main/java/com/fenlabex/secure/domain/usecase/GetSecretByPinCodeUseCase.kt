/*
 * Trades a PIN code for the secret password by asking the server. The stored public key and the
 * PIN go to AuthRepository.checkPinCode, and the response state picks the outcome. Only SUCCESS
 * with a non-empty secret password saves it to SecureUserDataStorage and returns it. A missing
 * key, a null response or any other state ends in an exception.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.core.domain.enums.CheckPinCodeState
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.api.auth.AuthRepository
import com.fenlabex.network.model.response.auth.CheckPinCodeResponse
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.secure.domain.storage.SecureUserDataStorage

class GetSecretByPinCodeUseCase(
    private val appPrefs: AppPrefs,
    private val authRepository: AuthRepository,
    private val secureUserDataStorage: SecureUserDataStorage,
) : UseCase<String, String> {

    private fun getUserSessionNotFoundException(): GetUserSessionException {
        return GetUserSessionException("User session not found")
    }

    private fun getCodeNotFoundException(): GetUserSessionException {
        return GetUserSessionException("Secret code not found")
    }

    private fun getCodeRemovedException(): GetUserSessionException {
        return GetUserSessionException("Code removed error")
    }

    override suspend fun execute(input: String): String {
        val publicKey = appPrefs.publicKey.get()
        // Without a public key there is no session to check. The lambda throws
        // GetUserSessionException in place of require's IllegalArgumentException.
        require(!publicKey.isNullOrEmpty()) { throw getUserSessionNotFoundException() }

        val response: CheckPinCodeResponse? = authRepository.checkPinCode(
            publicKey = publicKey,
            pinCode = input
        )
        require(response != null) { throw getUserSessionNotFoundException() }

        // The when is used as a value, so it must name every CheckPinCodeState; adding a state
        // means adding a branch here.
        return when (response.state) {
            CheckPinCodeState.SUCCESS -> {
                val responseSecretPassword = response.secretPassword
                require(!responseSecretPassword.isNullOrEmpty()) { throw getCodeNotFoundException() }
                secureUserDataStorage.saveSecretPassword(responseSecretPassword)
                responseSecretPassword
            }

            CheckPinCodeState.ERROR -> throw getCodeNotFoundException()
            // orZero turns a null attemptsNumber into 0, so a response with no count still yields
            // IncorrectPinCodeException(0).
            CheckPinCodeState.PIN_CODE_INCORRECT -> throw IncorrectPinCodeException(response.attemptsNumber.orZero())
            CheckPinCodeState.PIN_CODE_DELETED -> throw getCodeRemovedException()
            CheckPinCodeState.UNKNOWN -> throw getUserSessionNotFoundException()
        }
    }

    class GetUserSessionException(override val message: String) : Exception(message)
    /**
     * Carries only the attempt count from the response and no message text.
     */
    class IncorrectPinCodeException(val attemptNumber: Int) : Exception()
}
