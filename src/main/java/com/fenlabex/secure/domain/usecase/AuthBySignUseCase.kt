/*
 * Authenticates by proving that the caller holds the key pair derived from a password. It gets the
 * pair for the given secret password and signs the current time in seconds joined with the encoded
 * public key. It then sends the Base64 message and signature, with an optional confirmation code,
 * to the auth repository. Key derivation and signing always finish before the request is made, and
 * the request outcome is returned as an ApiResult.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.core.utils.concatBytes
import com.fenlabex.core.utils.toByteArray
import com.fenlabex.network.api.auth.AuthRepository
import com.fenlabex.network.model.error.ApiError
import com.fenlabex.network.model.request.auth.AuthBySignatureRequest
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest
import com.fenlabex.secure.domain.repository.KeyPairRepository
import com.fenlabex.secure.utils.Base64Utils

/**
 * UseCase для аутентификации по подписи с использованием приватного ключа пользователя
 * и репозитория аутентификации. Этот UseCase позволяет пользователям аутентифицироваться,
 * используя свой секретный пароль для получения ключевой пары и генерации подписи.
 *
 * @property getKeyPairByPasswordUseCase UseCase для получения пары ключей пользователя, используя секретный пароль.
 * @property keyPairRepository репозиторий для работы с ключевыми парами и подписью данных.
 * @property authRepository репозиторий для работы с аутентификацией.
 */
class AuthBySignUseCase(
    private val getKeyPairByPasswordUseCase: GetKeyPairByPasswordUseCase,
    private val keyPairRepository: KeyPairRepository,
    private val authRepository: AuthRepository,
) : UseCase<AuthBySignUseCase.AuthBySignData, ApiResult<AuthResponse>> {

    /**
     * Данные для аутентификации по подписи.
     *
     * @property secretPassword секретный пароль пользователя для получения его ключевой пары.
     * @property confirmationCode опциональный код подтверждения.
     */
    class AuthBySignData(
        val secretPassword: String,
        val confirmationCode: String? = null
    )

    /**
     * Выполняет аутентификацию по подписи, используя секретный пароль пользователя
     * для получения ключей и создания подписи. Затем отправляет запрос на аутентификацию.
     *
     * @param input данные для аутентификации, включая секретный пароль и опциональный код подтверждения.
     * @return результат аутентификации, содержащий [AuthResponse] или ошибку.
     */
    override suspend fun execute(input: AuthBySignData): ApiResult<AuthResponse> {
        /**
         * Key retrieval, time encoding and signing all run outside handleRequest, so any exception
         * they raise is thrown from execute directly.
         */
        val pair = getKeyPairByPasswordUseCase.execute(input.secretPassword)
        val publicKey = pair.public
        val privateKey = pair.private

        /**
         * Integer division truncates to whole seconds. For example, 12_345_678 ms becomes 12_345.
         */
        val time = System.currentTimeMillis() / 1000
        /**
         * The signed bytes are the time bytes followed by the public key's encoded form. The same
         * array is Base64-encoded below, so the message that is sent is exactly the one that was
         * signed.
         */
        val bytesForSign = concatBytes(toByteArray(time), publicKey.encoded)

        val signatureBytes = keyPairRepository.signMessage(bytesForSign, privateKey)

        // Преобразуем сообщение и подпись в Base64
        val message = Base64Utils.encodeToString(bytesForSign)
        val signature = Base64Utils.encodeToString(signatureBytes)

        /**
         * handleRequest is given ApiError as the error type, and its ApiResult is returned
         * unchanged.
         */
        return handleRequest(errorClass = ApiError::class) {
            authRepository.authBySign(
                AuthBySignatureRequest(
                    message = message,
                    signature = signature,
                    confirmationCode = input.confirmationCode
                )
            )
        }
    }
}
