/*
 * Creates secp256r1 elliptic-curve key pairs, and signs and checks byte messages with
 * SHA256withECDSA through the standard java.security APIs. Each call builds its own
 * KeyPairGenerator or Signature, so the class keeps no state between calls and its methods can be
 * called in any order. Signing and verifying only agree because both use the same algorithm
 * constant.
 */
package com.fenlabex.secure.domain.repository

import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.SignatureException
import java.security.spec.ECGenParameterSpec

/**
 * Реализация [KeyPairRepository] для работы с парами ключей на эллиптических кривых,
 * используя алгоритм SHA256withECDSA для подписи сообщений.
 */
internal class KeyPairRepositoryImpl : KeyPairRepository {

    companion object {
        /**
         * signMessage and verifySignature both use this constant, so changing it changes the
         * signatures that both sides produce and accept.
         */
        private const val SIGNATURE_ALGORITHM = "SHA256withECDSA"
    }

    /**
     * Генерирует новую пару ключей на эллиптической кривой `secp256r1`.
     *
     * @param randomSeed байт-массив, который может быть использован в качестве seed для генератора случайных чисел.
     *                   Если параметр равен `null`, будет использован системный генератор случайных чисел.
     * @return объект [KeyPair], содержащий приватный и публичный ключи.
     */
    override fun generateKeyPair(randomSeed: ByteArray?): KeyPair {
        val keyPairGenerator = KeyPairGenerator.getInstance("EC")
        val spec = ECGenParameterSpec("secp256r1")

        // A non-null seed selects a SHA1PRNG instance that is seeded with those bytes before use.
        // A null seed falls back to a default SecureRandom.
        val random = randomSeed?.let {
            SecureRandom.getInstance("SHA1PRNG").apply {
                setSeed(it)
            }
        } ?: SecureRandom() // Если seed не передан, используем системный генератор

        // The generator must be initialized with the curve spec and the random source before
        // generateKeyPair. The private key is then drawn from that source.
        keyPairGenerator.initialize(spec, random)
        return keyPairGenerator.generateKeyPair()
    }

    /**
     * Подписывает сообщение приватным ключом, используя алгоритм SHA256withECDSA.
     *
     * @param message байт-массив сообщения, которое нужно подписать.
     * @param privateKey приватный ключ для создания подписи.
     * @return байт-массив подписи сообщения.
     */
    override fun signMessage(message: ByteArray, privateKey: PrivateKey): ByteArray {
        // A new Signature is created for each call, so calls do not interfere. The Signature API
        // needs the order initSign, update, sign.
        val signature = Signature.getInstance(SIGNATURE_ALGORITHM)
        signature.initSign(privateKey)
        signature.update(message)
        return signature.sign()
    }

    /**
     * Проверяет подпись сообщения, используя публичный ключ и алгоритм SHA256withECDSA.
     *
     * @param message байт-массив сообщения, подпись которого нужно проверить.
     * @param signatureBytes байт-массив подписи, которую нужно проверить.
     * @param publicKey публичный ключ, используемый для проверки подписи.
     * @return `true`, если подпись корректна, иначе `false`.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    override fun verifySignature(
        message: ByteArray,
        signatureBytes: ByteArray,
        publicKey: PublicKey
    ): Boolean {
        val signature = Signature.getInstance(SIGNATURE_ALGORITHM)
        signature.initVerify(publicKey)
        signature.update(message)
        // Only verify is inside the try. A malformed or mismatched signature returns false, but an
        // unknown algorithm or an unusable key from the lines above still throws, as declared.
        return try {
            signature.verify(signatureBytes)
        } catch (e: Exception) {
            false
        }
    }
}
