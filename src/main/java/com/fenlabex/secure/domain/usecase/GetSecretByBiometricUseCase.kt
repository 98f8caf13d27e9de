/*
 * Recovers the secret password using a Cipher the caller has set up for biometrics.
 * EncrypterBiometric decrypts the value stored in preferences with that cipher, and the result is
 * cached in SecureUserDataStorage before it is returned. A null or empty stored value fails check
 * with IllegalStateException.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.secure.domain.storage.SecureUserDataStorage
import com.fenlabex.secure.utils.EncrypterBiometric
import javax.crypto.Cipher

class GetSecretByBiometricUseCase(
    private val appPrefs: AppPrefs,
    private val secureUserDataStorage: SecureUserDataStorage
) : UseCase<Cipher, String> {
    override suspend fun execute(input: Cipher): String {
        val encryptedPassword = appPrefs.secretPasswordBiometric.get()
        check(!encryptedPassword.isNullOrEmpty()) { "Secret password is null or empty" }
        val password = EncrypterBiometric.decrypt(
            data = encryptedPassword,
            cipher = input
        )
        secureUserDataStorage.saveSecretPassword(password)
        return password
    }
}
