/*
 * Copies the secret password from secure storage into the biometric preference. It encrypts the
 * password with the given cipher through EncrypterBiometric when one is passed.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.secure.domain.storage.SecureUserDataStorage
import com.fenlabex.secure.utils.EncrypterBiometric
import javax.crypto.Cipher

class SaveSecretByBiometricUseCase(
    private val appPrefs: AppPrefs,
    private val secureUserDataStorage: SecureUserDataStorage,
) : UseCase<Cipher?, Unit> {

    override suspend fun execute(input: Cipher?) {
        val secretPassword = secureUserDataStorage.secretPassword
        if (secretPassword.isNullOrEmpty()) {
            error("Secret password is null or empty")
        }

        // With a null cipher the preference receives the secret password unchanged. With a cipher
        // it receives Base64 of the IV plus the ciphertext.
        val encryptedPassword = input?.let { cipher ->
            EncrypterBiometric.encrypt(secretPassword, cipher)
        } ?: secretPassword

        appPrefs.secretPasswordBiometric.set(encryptedPassword)
    }
}
