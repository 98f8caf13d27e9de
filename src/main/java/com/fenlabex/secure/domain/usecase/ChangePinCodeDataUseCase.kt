/*
 * Registers a new PIN for the stored secret password, then saves the key pair derived from that
 * password. It reads the password from SecureUserDataStorage and derives the key pair from it.
 * Next it sends the PIN, the password and the Base64 public key to the auth repository. Finally it
 * passes the password and the raw encoded keys to SaveKeyPairByPasswordUseCase. These steps always
 * run in this order inside one suspend call.
 */
package com.fenlabex.secure.domain.usecase

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.api.auth.AuthRepository
import com.fenlabex.secure.domain.storage.SecureUserDataStorage
import com.fenlabex.secure.utils.Base64Utils

/**
 * UseCase для изменения PIN-кода и обновления ключевой пары пользователя.
 * Этот UseCase выполняет следующие шаги:
 * 1. Получает секретный пароль пользователя из хранилища.
 * 2. Получает ключевую пару на основе этого пароля.
 * 3. Преобразует публичный ключ в Base64.
 * 4. Создаёт новый PIN-код и отправляет его вместе с публичным ключом на сервер.
 * 5. Сохраняет ключевую пару с секретным паролем.
 *
 * @property secureUserDataStorage хранилище, в котором сохраняется секретный пароль пользователя.
 * @property getKeyPairByPasswordUseCase UseCase для получения пары ключей на основе секретного пароля.
 * @property authRepository репозиторий для работы с аутентификацией и отправкой данных на сервер.
 * @property saveKeyPairByPasswordUseCase UseCase для сохранения ключевой пары с секретным паролем.
 */
class ChangePinCodeDataUseCase(
    private val secureUserDataStorage: SecureUserDataStorage,
    private val getKeyPairByPasswordUseCase: GetKeyPairByPasswordUseCase,
    private val authRepository: AuthRepository,
    private val saveKeyPairByPasswordUseCase: SaveKeyPairByPasswordUseCase
) : UseCase<ChangePinCodeDataUseCase.ChangePinCodeData, Unit> {

    /**
     * Данные для изменения PIN-кода.
     *
     * @property pinCode новый PIN-код.
     */
    class ChangePinCodeData(
        val pinCode: String
    )

    /**
     * Выполняет логику изменения PIN-кода и обновления ключевой пары пользователя.
     *
     * @param input данные для изменения PIN-кода, включая [pinCode].
     */
    override suspend fun execute(input: ChangePinCodeData) {
        /**
         * If storage holds no password, the empty string is used for key derivation, the server
         * call and the save step alike. The flow therefore never stops because the password is
         * missing.
         */
        val secretPassword = secureUserDataStorage.secretPassword ?: ""

        // Получение пары ключей по паролю
        val pair = getKeyPairByPasswordUseCase.execute(secretPassword)
        /**
         * The raw encoded bytes are kept for saving, and only the public key is Base64-encoded for
         * the request.
         */
        val publicKeyBytes = pair.public.encoded
        /**
         * Both encodings are taken here but are saved only after createPinCode returns. If that
         * call throws, execute exits before the save step runs.
         */
        val privateKeyBytes = pair.private.encoded

        // Преобразуем публичный ключ в Base64
        val publicKeyBase64 = Base64Utils.encodeToString(publicKeyBytes)

        // Создаём новый PIN-код и отправляем публичный ключ на сервер
        authRepository.createPinCode(
            pinCode = input.pinCode,
            secretPassword = secretPassword,
            publicKey = publicKeyBase64
        )

        // Сохраняем ключевую пару с секретным паролем
        saveKeyPairByPasswordUseCase.execute(
            SaveKeyPairByPasswordUseCase.SaveUserSecretData(
                secretPassword = secretPassword,
                privateKey = privateKeyBytes,
                publicKey = publicKeyBytes
            )
        )
    }
}
