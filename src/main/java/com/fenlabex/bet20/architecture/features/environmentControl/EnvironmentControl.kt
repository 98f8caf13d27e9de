/*
 * Resolves which backend environment the app runs against and derives the endpoint URLs from it,
 * keeping them in shared mutable companion state. On first access, the companion reads the saved
 * environment and the remote-config domain, then fills the main, platform, socket and cashier URL
 * fields through insertUrl. updateUrls repeats that resolution, also reads the affiliate domain
 * from remote config, and then calls retrofitProvider.start(). saveEnvironment only persists a
 * choice, so the URL fields change on the next updateUrls call.
 */
package com.fenlabex.bet20.architecture.features.environmentControl

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.fenlabex.bet20.architecture.core.network.RetrofitProvider
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EnvironmentControl {

    companion object : KoinComponent {

        const val PLATFORM_SERVER_DOMAIN = "PLATFORM_SERVER_DOMAIN"
        const val PLATFORM_NETREFER_DOMAIN = "PLATFORM_NETREFER_DOMAIN"

        private val retrofitProvider by inject<RetrofitProvider>()
        private val settingsUseCase by inject<SettingsUseCase>()

        /**
         * This is declared before the init block, so currentEnvironment is already set when
         * insertUrl reads it there.
         */
        var currentEnvironment: ApplicationInfo = receiveSavedEnvironment()
        var remoteUrl: String
        /**
         * isAvailable yields false for every environment, so allowVersionUpdate returns true
         * unless this field is reassigned.
         */
        var available = isAvailable(currentEnvironment)

        fun allowVersionUpdate(): Boolean = available.not()

        var mainUrl: String
        var platformUrl: String
        var socketUrl: String
        var cashHostUrl: String
        var appsFlyerUrl: String

        init {
            // remoteUrl must be assigned before the insertUrl calls below, because insertUrl reads
            // it.
            remoteUrl = Firebase.remoteConfig.getString(PLATFORM_SERVER_DOMAIN)

            mainUrl = insertUrl("https://staging.sportsbook.example/", "https://sportsbook.example/")
            platformUrl = insertUrl("https://platform.staging.sportsbook.example/", "https://platform.sportsbook.example/")
            socketUrl = insertUrl("wss://centrifugo.staging.sportsbook.example", "wss://centrifugo.sportsbook.example")
            // The cashier templates don't contain the replaced domain, so a non-empty remoteUrl
            // leaves them as given.
            cashHostUrl = insertUrl("https://cashier.gateway-dev.example/", "https://cashier.gateway.example/")
            // The affiliate URL is fixed here, and only updateUrls consults the affiliate
            // remote-config key.
            appsFlyerUrl = "https://media.affiliates.example/"
        }

        fun updateUrls() {
            currentEnvironment = receiveSavedEnvironment()
            remoteUrl = Firebase.remoteConfig.getString(PLATFORM_SERVER_DOMAIN)

            mainUrl = insertUrl("https://staging.sportsbook.example/", "https://sportsbook.example/")
            platformUrl = insertUrl("https://platform.staging.sportsbook.example/", "https://platform.sportsbook.example/")
            socketUrl = insertUrl("wss://centrifugo.staging.sportsbook.example", "wss://centrifugo.sportsbook.example")
            cashHostUrl = insertUrl("https://cashier.gateway-dev.example/", "https://cashier.gateway.example/")
            appsFlyerUrl = if (Firebase.remoteConfig.getString(PLATFORM_NETREFER_DOMAIN).isNotEmpty()) {
                "https://${Firebase.remoteConfig.getString(PLATFORM_NETREFER_DOMAIN)}/"
            } else {
                "https://media.affiliates.example/"
            }

            // This is called last, after every URL field has been reassigned.
            retrofitProvider.start()
        }

        // Picks the URL for the current environment, swapping in the remote domain when one is configured.
        private fun insertUrl(urlDev: String, urlProd: String): String {
            return when (currentEnvironment) {
                ApplicationInfo.STAGING -> {
                    if (remoteUrl.isNotEmpty()) urlDev.replace("sportsbook.example", remoteUrl) else urlDev
                }
                ApplicationInfo.PRODUCTION -> {
                    if (remoteUrl.isNotEmpty()) urlProd.replace("sportsbook.example", remoteUrl) else urlProd
                }
                ApplicationInfo.UNDEFINED -> ""
            }
        }

        fun saveEnvironment(environment: ApplicationInfo) {
            settingsUseCase.saveEnvironment(getTypeNameByEnvironmentType(environment))
        }

        /**
         * The saved setting is consulted only when the hard-coded production type name maps to
         * STAGING, and otherwise that same name is resolved again. An empty saved value falls back
         * to the hard-coded name.
         */
        private fun receiveSavedEnvironment(): ApplicationInfo {
            val localEnvironment = getAppInfoByTypeName("tonybet_production")
            return if (localEnvironment.isStaging()) {
                getAppInfoByTypeName(settingsUseCase.getEnvironment().ifEmpty { "tonybet_production" })
            } else {
                getAppInfoByTypeName("tonybet_production")
            }
        }

        private fun getAppInfoByTypeName(typeName: String): ApplicationInfo {
            // An unknown type name yields UNDEFINED, which makes insertUrl return empty URLs.
            return ApplicationInfo.values().firstOrNull { env -> env.typeName == typeName } ?: ApplicationInfo.UNDEFINED
        }

        private fun getTypeNameByEnvironmentType(environment: ApplicationInfo): String {
            // Equality matching always finds the given value itself, so this returns
            // environment.typeName.
            return ApplicationInfo.values().firstOrNull { env -> env == environment }?.typeName ?: ApplicationInfo.UNDEFINED.typeName
        }

        private fun isAvailable(environment: ApplicationInfo): Boolean {
            return when (environment) {
                ApplicationInfo.STAGING -> false
                ApplicationInfo.PRODUCTION -> false
                else -> false
            }
        }

        private fun ApplicationInfo.isStaging(): Boolean {
            return this == ApplicationInfo.STAGING
        }
    }
}
