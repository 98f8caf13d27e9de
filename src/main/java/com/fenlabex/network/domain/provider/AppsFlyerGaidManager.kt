package com.fenlabex.network.domain.provider

/** Менеджер для сохранения и получения AppsFlyer GAID (Google Advertising ID) */
interface AppsFlyerGaidManager {
    /**
     * Сохранить gaid
     * @param gaid gaid
     */
    suspend fun saveGaid(gaid: String)
    /**
     * Получить gaid
     * @return gaid
     */
    fun getGaid(): String
}
