/*
 * Decrypts an AES-encrypted string by passing the data and password straight to
 * EncrypterStringAES.decrypt and returning its result. It keeps no state between calls.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.secure.utils.EncrypterStringAES

/**
 * UseCase для расшифровки данных с использованием AES.
 * Этот класс использует [EncrypterStringAES] для расшифровки строки,
 * зашифрованной с использованием AES.
 */
class DecryptDataUseCase :
    UseCase<DecryptDataUseCase.DecryptDataRequest, String> {

    /**
     * Запрос на расшифровку данных.
     *
     * @property data зашифрованная строка.
     * @property password пароль, используемый для расшифровки.
     */
    class DecryptDataRequest(
        val data: String,
        val password: String
    )

    /**
     * Выполняет расшифровку данных с использованием AES алгоритма.
     *
     * @param input запрос на расшифровку, содержащий зашифрованные данные и пароль.
     * @return расшифрованная строка данных.
     */
    override suspend fun execute(input: DecryptDataRequest): String {
        /**
         * Nothing is caught here, so any exception from EncrypterStringAES.decrypt reaches the
         * caller unchanged.
         */
        return EncrypterStringAES.decrypt(data = input.data, password = input.password)
    }
}
