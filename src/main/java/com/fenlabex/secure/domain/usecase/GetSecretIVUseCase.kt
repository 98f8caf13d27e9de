/*
 * Reads the IV stored inside the biometric-encrypted secret password. The Base64 preference value
 * is decoded to cipher-text bytes, and EncrypterBiometric takes the IV from them. A null or empty
 * stored value throws IllegalStateException.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.secure.utils.Base64Utils
import com.fenlabex.secure.utils.EncrypterBiometric

class GetSecretIVUseCase(
    private val appPrefs: AppPrefs
) : UseCase<Unit, ByteArray> {
    override suspend fun execute(input: Unit): ByteArray {
        val encryptedPassword = appPrefs.secretPasswordBiometric.get()
        check(!encryptedPassword.isNullOrEmpty()) { "Secret password is null or empty" }
        val cipherTextBytes = Base64Utils.decodeFromString(encryptedPassword)

        return EncrypterBiometric.extractIvFromCipherText(cipherTextBytes)
    }
}
