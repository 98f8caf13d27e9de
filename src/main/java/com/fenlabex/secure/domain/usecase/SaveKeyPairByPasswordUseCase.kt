/*
 * Stores a key pair in the form GetKeyPairByPasswordUseCase reads back. Both keys are
 * Base64-encoded. The private key text is then encrypted with the secret password through
 * EncryptDataUseCase, while the public key stays as plain Base64.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.secure.utils.Base64Utils

class SaveKeyPairByPasswordUseCase(
    private val appPrefs: AppPrefs,
    private val encryptedDataUseCase: EncryptDataUseCase
) : UseCase<SaveKeyPairByPasswordUseCase.SaveUserSecretData, Unit> {

    override suspend fun execute(input: SaveUserSecretData) {
        val encodedPublicKey = Base64Utils.encodeToString(input.publicKey)
        val encodedPrivateKey = Base64Utils.encodeToString(input.privateKey)

        val encryptedPrivateKey = encrypt(encodedPrivateKey, input.secretPassword)

        // Both preferences are written only after encryption has returned, so a failure in encrypt
        // leaves the previously stored pair untouched.
        appPrefs.apply {
            publicKey.set(encodedPublicKey)
            privateKey.set(encryptedPrivateKey)
        }
    }

    private suspend fun encrypt(value: String, secretPassword: String): String {
        return encryptedDataUseCase.execute(
            EncryptDataUseCase.EncryptDataRequest(
                data = value,
                password = secretPassword
            )
        )
    }

    /**
     * The bytes must be PKCS#8 for privateKey and X.509 for publicKey, the specs the reading use
     * case decodes.
     */
    class SaveUserSecretData(
        val secretPassword: String,
        val privateKey: ByteArray,
        val publicKey: ByteArray,
    )
}
