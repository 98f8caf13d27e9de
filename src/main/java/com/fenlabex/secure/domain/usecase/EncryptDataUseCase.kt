/*
 * Encrypts a string with a password through EncrypterStringAES. On every call it passes a freshly
 * generated seed from SecretGenerator as the third argument. Because that seed changes each time,
 * encrypting the same data with the same password twice need not give the same output.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.secure.utils.EncrypterStringAES
import com.fenlabex.secure.utils.SecretGenerator

/**
 * UseCase для шифрования данных с использованием AES алгоритма.
 * Шифрование выполняется с использованием случайной соли (salt),
 * которая генерируется для каждого вызова [execute].
 */
class EncryptDataUseCase :
    UseCase<EncryptDataUseCase.EncryptDataRequest, String> {

    /**
     * Запрос на шифрование данных.
     *
     * @property data данные, которые требуется зашифровать.
     * @property password пароль, используемый для шифрования.
     */
    class EncryptDataRequest(
        val data: String,
        val password: String
    )

    /**
     * Выполняет шифрование данных с использованием случайной соли.
     *
     * @param input запрос на шифрование, содержащий данные и пароль.
     * @return зашифрованная строка данных.
     */
    override suspend fun execute(input: EncryptDataRequest): String {
        /**
         * The request's data and password are passed on in this order. The seed is never part of
         * the request.
         */
        return encryptWithRandomSalt(input.data, input.password)
    }

    /**
     * Шифрует строку с использованием случайно сгенерированной соли.
     *
     * @param value строка для шифрования.
     * @param password пароль, используемый для шифрования.
     * @return зашифрованная строка.
     */
    private fun encryptWithRandomSalt(value: String, password: String): String {
        // The seed is generated inside this call and is never reused. Errors from SecretGenerator
        // or EncrypterStringAES are not caught.
        return EncrypterStringAES.encrypt(value, password, SecretGenerator.generateRandomSeed())
    }
}
