/*
 * Sets up a PIN-protected session by generating a random seed, having the key pair repository
 * derive a key pair from it, and creating a random UUID string as the secret password. The
 * Base64-encoded public key is sent to the auth repository together with the PIN and that
 * password. Only after that call succeeds is the password saved to secure storage and the encoded
 * key pair passed to SaveKeyPairByPasswordUseCase under the same password.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.api.auth.AuthRepository
import com.fenlabex.secure.domain.repository.KeyPairRepository
import com.fenlabex.secure.domain.storage.SecureUserDataStorage
import com.fenlabex.secure.utils.Base64Utils
import com.fenlabex.secure.utils.SecretGenerator
import timber.log.Timber
import java.util.UUID

class SavePinCodeDataUseCase(
    private val keyPairRepository: KeyPairRepository,
    private val authRepository: AuthRepository,
    private val saveKeyPairByPasswordUseCase: SaveKeyPairByPasswordUseCase,
    private val secureUserDataStorage: SecureUserDataStorage,
) : UseCase<SavePinCodeDataUseCase.SaveUserSessionData, Unit> {

    class SaveUserSessionData(
        val pinCode: String,
    )

    override suspend fun execute(input: SaveUserSessionData) {
        val seed = SecretGenerator.generateRandomSeed()
        val rsaKeyPair = keyPairRepository.generateKeyPair(seed)
        val secretPassword = UUID.randomUUID().toString()
        val publicKeyEncoded = rsaKeyPair.public.encoded
        val privateKeyEncoded = rsaKeyPair.private.encoded

        val publicKeyBase64Encoded = Base64Utils.encodeToString(publicKeyEncoded)
        /**
         * Server failure is logged and rethrown; the keys and secret password are not saved locally
         * without a server pin.
         */
        val result = runCatching {
            authRepository.createPinCode(input.pinCode, secretPassword, publicKeyBase64Encoded)
        }
        result.exceptionOrNull()?.let {
            Timber.e("pin code not saved")
            throw it
        }

        /**
         * The password is stored before the key pair is saved, so if the key-pair step throws, the
         * password stays in storage without its keys.
         */
        secureUserDataStorage.saveSecretPassword(secretPassword)
        saveKeyPairByPasswordUseCase.execute(
            SaveKeyPairByPasswordUseCase.SaveUserSecretData(
                secretPassword = secretPassword,
                privateKey = privateKeyEncoded,
                publicKey = publicKeyEncoded
            )
        )
    }
}
