/*
 * Rebuilds the user's stored EC key pair from preferences, using the password as the input. The
 * public key is kept as Base64 text. The private key is kept encrypted, so DecryptDataUseCase
 * first decrypts it with the password and only then is it Base64-decoded. Both byte arrays go
 * through one KeyFactory and are joined into a KeyPair.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.secure.utils.Base64Utils
import java.security.KeyFactory
import java.security.KeyPair
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

class GetKeyPairByPasswordUseCase(
    private val appPrefs: AppPrefs,
    private val decryptDataUseCase: DecryptDataUseCase
) : UseCase<String, KeyPair> {

    private fun getKeyPairNotFoundException(): GetPrivateKeyByPasswordException {
        return GetPrivateKeyByPasswordException("Key pair not found")
    }

    override suspend fun execute(input: String): KeyPair {
        val encodedPublicKey = appPrefs.publicKey.get()
        val encodedPrivateKey = appPrefs.privateKey.get()

        // If either stored key is null or blank, the lambda throws
        // GetPrivateKeyByPasswordException("Key pair not found") before require can build its own
        // IllegalArgumentException.
        require(!encodedPublicKey.isNullOrBlank()) { throw getKeyPairNotFoundException() }
        require(!encodedPrivateKey.isNullOrBlank()) { throw getKeyPairNotFoundException() }

        // The decrypted value is still Base64 text, the same form SaveKeyPairByPasswordUseCase
        // encrypts before storing it.
        val decryptedEncodedPrivateKey = decryptDataUseCase.execute(
            DecryptDataUseCase.DecryptDataRequest(data = encodedPrivateKey, password = input)
        )

        val privateKeyBytes = Base64Utils.decodeFromString(decryptedEncodedPrivateKey)
        val publicKeyBytes = Base64Utils.decodeFromString(encodedPublicKey)

        val keyFactory: KeyFactory = KeyFactory.getInstance("EC")
        // The private bytes are read as PKCS#8 and the public bytes as X.509; bytes in any other
        // form make the generate calls below throw.
        val privateKeySpec = PKCS8EncodedKeySpec(privateKeyBytes)
        val publicKeySpec = X509EncodedKeySpec(publicKeyBytes)

        val privateKey = keyFactory.generatePrivate(privateKeySpec)
        val publicKey = keyFactory.generatePublic(publicKeySpec)

        return KeyPair(
            publicKey,
            privateKey
        )
    }

    class GetPrivateKeyByPasswordException(override val message: String) : Exception(message)
}
