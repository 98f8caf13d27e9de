package com.fenlabex.network.domain.provider

/** Менеджер для сохранения и получения токена пользователя */
interface UserTokenManager {

    /**
     * Сохранить токен
     * @param newToken новый токен
     */
    fun saveToken(newToken: String)

    /** Удалить токен */
    fun clearToken()

    /**
     * Получить токен
     * @return токен
     */
    fun getToken(): String?
}
