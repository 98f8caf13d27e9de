/*
 * Encrypts strings with a password. A 256-bit key is derived by PBKDF2 with 5000 iterations from
 * the password and a 16-byte salt, and AES-CBC with PKCS5 padding encrypts the UTF-8 bytes. The
 * salt also serves as the IV and is prepended to the ciphertext before Base64 encoding, so decrypt
 * needs only the password.
 */
package com.fenlabex.secure.utils

import android.os.Build
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

internal object EncrypterStringAES {
    private const val AES_BLOCK_SIZE = 16

    // amount of rounds generating hash
    private const val ITERATIONS = 5000

    private const val KEY_LENGTH = 256

    private const val ENCRYPTION_BLOCK_MODE = "CBC"
    private const val ENCRYPTION_PADDING = "PKCS5Padding"
    private const val ENCRYPTION_ALGORITHM = "AES"

    fun encrypt(data: String, password: String, salt: ByteArray): String {
        require(password.isNotEmpty()) {
            "Password must not be empty"
        }
        // The salt is reused as the CBC IV, which must be exactly one 16-byte block.
        require(salt.size == AES_BLOCK_SIZE) {
            "Error salt size, must be $AES_BLOCK_SIZE"
        }
        val secret = generateSecretPBKDF2(password, salt)
        // Example: a 36-char input pads to 48 bytes, plus the 16-byte salt gives 64 bytes, which
        // is 88 Base64 chars.
        return (salt + encryptAES(data.toByteArray(), secret, salt)).run {
            Base64Utils.encodeToString(this)
        }
    }

    fun decrypt(data: String, password: String): String {
        require(password.isNotEmpty()) {
            "Password must not be empty"
        }
        val c = Base64Utils.decodeFromString(data)
        // Only the salt prefix length is checked. A truncated body or a wrong password makes
        // doFinal throw, usually with a padding error.
        require(c.size >= AES_BLOCK_SIZE) {
            "Too small block size"
        }
        val salt = c.copyOfRange(0, AES_BLOCK_SIZE)
        val secret = generateSecretPBKDF2(password, salt)
        val encryptedData = c.copyOfRange(salt.size, c.size)
        return decryptAES(encryptedData, secret, salt).toString(Charsets.UTF_8)
    }

    private fun generateSecretPBKDF2(password: String, salt: ByteArray): ByteArray {
        val spec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_LENGTH)
        // The hash depends on the API level, so the same password and salt give different keys on
        // API 26+ and below. Data encrypted on one side cannot be decrypted on the other.
        val factory = SecretKeyFactory.getInstance(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                "PBKDF2WithHmacSHA256"
            } else {
                "PBKDF2WithHmacSHA1"
            }
        )

        return factory.generateSecret(spec).encoded
    }

    private fun encryptAES(data: ByteArray, keyBytes: ByteArray, salt: ByteArray): ByteArray {
        return aes(Cipher.ENCRYPT_MODE, keyBytes, salt, data)
    }

    private fun decryptAES(data: ByteArray, keyBytes: ByteArray, salt: ByteArray): ByteArray {
        return aes(Cipher.DECRYPT_MODE, keyBytes, salt, data)
    }

    private fun aes(opMode: Int, key: ByteArray, salt: ByteArray, value: ByteArray): ByteArray {
        val c = getCipher()
        c.init(opMode, SecretKeySpec(key, ENCRYPTION_ALGORITHM), IvParameterSpec(salt))
        return c.doFinal(value)
    }

    private fun getCipher(): Cipher {
        val transformation = "$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING"
        return Cipher.getInstance(transformation)
    }
}
