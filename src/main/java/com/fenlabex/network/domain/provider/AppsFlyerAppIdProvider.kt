/*
 * Declares one call that supplies the app identifier as a non-null String.
 */
package com.fenlabex.network.domain.provider

interface AppsFlyerAppIdProvider {
    fun getAppsFlyerAppId(): String
}
