/*
 * Wraps an Android Keystore AES-GCM key that requires user authentication and uses it to encrypt
 * and decrypt strings. Callers first get an initialized cipher from
 * getInitializedCipherForEncryption, or from getInitializedCipherForDecryption with the IV taken
 * from stored bytes by extractIvFromCipherText. They then pass that cipher to encrypt or decrypt.
 * Because the key requires authentication, doFinal only succeeds after the user has authenticated
 * for that cipher.
 */
package com.fenlabex.secure.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import timber.log.Timber
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.text.Charsets

internal object EncrypterBiometric {

    /**
     * This must equal the length of the IV the encrypting cipher generates, because decrypt skips
     * exactly this many leading bytes.
     */
    private const val ALGORITHM_IV_SIZE = 12

    private const val KEY_LENGTH = 256

    private const val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM
    private const val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
    private const val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
    private const val KEYSTORE = "AndroidKeyStore"
    private const val ENCRYPTION_KEY = "bio_encryption_key"

    // Output layout: IV followed by the ciphertext
    fun encrypt(data: String, cipher: Cipher): String {
        // encryptAES returns the pair (ciphertext, iv), so second + first puts the IV first. For a
        // 36-char UUID that gives 12 IV + 36 data + 16 tag = 64 bytes, which is 88 Base64 chars.
        val encryptedData = encryptAES(data.toByteArray(), cipher)
        return Base64Utils.encodeToString(encryptedData.second + encryptedData.first)
    }

    fun decrypt(data: String, cipher: Cipher): String {
        val c = Base64Utils.decodeFromString(data)
        // Only the IV prefix is dropped here, so the cipher must already be initialized with that
        // same IV, as getInitializedCipherForDecryption does.
        val textBytes = c.copyOfRange(ALGORITHM_IV_SIZE, c.size)
        return decryptAES(textBytes, cipher).toString(Charsets.UTF_8)
    }

    fun extractIvFromCipherText(byteArray: ByteArray): ByteArray {
        // A shorter array cannot hold a full IV, so it is rejected instead of being copied short.
        if (byteArray.size < ALGORITHM_IV_SIZE) {
            throw Exception("Too small iv size")
        }
        return byteArray.copyOfRange(0, ALGORITHM_IV_SIZE)
    }

    private fun encryptAES(data: ByteArray, cipher: Cipher): Pair<ByteArray, ByteArray> {
        // doFinal runs first, then cipher.iv reads back the IV the cipher generated, since no IV
        // was supplied at init.
        return cipher.doFinal(data) to cipher.iv
    }

    private fun decryptAES(dataBytes: ByteArray, cipher: Cipher): ByteArray {
        return cipher.doFinal(dataBytes)
    }

    fun getInitializedCipherForEncryption(forceCreateKey: Boolean = false): Cipher? {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(forceCreateKey)
        return try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            Timber.e(e)
            // After an invalidated key, the method retries once with a newly generated key under
            // the same alias, which replaces the old one. If the retry also fails, it returns
            // null, so there is no endless recursion.
            if (forceCreateKey) {
                null
            } else {
                getInitializedCipherForEncryption(true)
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
            null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun getInitializedCipherForDecryption(
        initializationVector: ByteArray,
        onBiometricChangedError: () -> Unit,
    ): Cipher? {
        val cipher = getCipher()
        // This path never forces a new key, because a new key could not read data encrypted with
        // the old one. If the alias is missing, a fresh key is created and the later doFinal
        // fails.
        val secretKey = getOrCreateSecretKey()
        return try {
            // The 128-bit tag length matches the keystore's default GCM tag used at encryption.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, initializationVector))
            cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Lets the caller react to the invalidated key, since the stored ciphertext can no
            // longer be decrypted.
            onBiometricChangedError()
            Timber.e(e)
            null
        } catch (e: IllegalStateException) {
            Timber.e(e)
            null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun getCipher(): Cipher {
        val transformation = "$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING"
        return Cipher.getInstance(transformation)
    }

    /**
     * Unless forced, it returns the existing key under the alias. A missing or unrecoverable key
     * falls through to generation, which overwrites the alias.
     */
    private fun getOrCreateSecretKey(forceCreate: Boolean = false): SecretKey {
        if (!forceCreate) {
            val keyStore = KeyStore.getInstance(KEYSTORE).also {
                it.load(null)
            }
            try {
                (keyStore.getKey(ENCRYPTION_KEY, null) as? SecretKey)?.let {
                    return it
                }
            } catch (e: UnrecoverableKeyException) {
                Timber.e(e)
            }
        }

        val keyGenParams = KeyGenParameterSpec.Builder(
            ENCRYPTION_KEY,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).run {
            setBlockModes(ENCRYPTION_BLOCK_MODE)
            setEncryptionPaddings(ENCRYPTION_PADDING)
            setKeySize(KEY_LENGTH)
            // No validity duration is set, so each cipher operation needs its own authentication.
            setUserAuthenticationRequired(true)
            build()
        }
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE).apply {
            init(keyGenParams)
        }
        return keyGenerator.generateKey()
    }
}
