package com.fenlabex.secure.domain.repository

import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SignatureException

/**
 * Репозиторий для работы с парами ключей, используемыми для подписи сообщений.
 */
interface KeyPairRepository {

    /**
     * Генерирует новую пару ключей.
     *
     * @param randomSeed байт-массив, используемый в качестве seed для генератора случайных чисел.
     *                  Если параметр равен `null`, будет использован системный генератор случайных чисел.
     * @return объект [KeyPair] содержащий приватный и публичный ключи.
     */
    fun generateKeyPair(randomSeed: ByteArray? = null): KeyPair

    /**
     * Подписывает сообщение приватным ключом.
     *
     * @param message байт-массив сообщения, которое нужно подписать.
     * @param privateKey приватный ключ для создания подписи.
     * @return байт-массив подписи сообщения.
     */
    fun signMessage(message: ByteArray, privateKey: PrivateKey): ByteArray

    /**
     * Проверяет подпись сообщения, используя публичный ключ.
     *
     * @param message байт-массив сообщения, подпись которого нужно проверить.
     * @param signatureBytes байт-массив подписи, которую нужно проверить.
     * @param publicKey публичный ключ, используемый для проверки подписи.
     * @return `true`, если подпись корректна, иначе `false`.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    fun verifySignature(message: ByteArray, signatureBytes: ByteArray, publicKey: PublicKey): Boolean
}
