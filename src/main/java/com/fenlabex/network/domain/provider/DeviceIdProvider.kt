package com.fenlabex.network.domain.provider

/** Поставщик уникального идентификатора устройства */
interface DeviceIdProvider {
    /**
     * Returns a device identifier string; the result is never null.
     */
    fun getDeviceId(): String
}
