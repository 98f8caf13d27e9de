package com.fenlabex.network.domain.provider

/** Провайдер для получения AppsFlyerId */
interface AppsFlyerIdProvider {
    /**
     * Returns the AppsFlyer ID as a non-null string, never null.
     */
    fun getAppsFlyerId(): String
}
