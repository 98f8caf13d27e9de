/*
 * Each environment entry bundles its per-environment values: the type and display names, the URL
 * scheme, the AppsFlyer and Amplitude tokens and app id, the results page URL, the support chat
 * type and the apk file name. Code that reads an entry gets all of these together.
 */
package com.fenlabex.bet20.architecture.features.environmentControl

/**
 * The app's environments and the per-environment values read from them. The keys and ids here
 * are placeholders: this build ships no real ones.
 */
enum class ApplicationInfo(
    val typeName: String,
    val appName: String,
    val schemeOfApp: String,
    val appsFlyerToken: String,
    val appsFlyerAppId: String,
    val amplitudeToken: String,
    val resultUrl: String,
    val supportChatType: SupportChatType,
    val apkName: String,
) {
    STAGING(
        typeName = "tonybet_staging",
        appName = "Bet20 Staging",
        schemeOfApp = "bet20staging",
        appsFlyerToken = "APPSFLYER_DEV_KEY_PLACEHOLDER",
        appsFlyerAppId = "APPSFLYER_APP_ID_PLACEHOLDER",
        amplitudeToken = "AMPLITUDE_API_KEY_PLACEHOLDER",
        resultUrl = "https://results.staging.sportsbook.example/",
        supportChatType = SupportChatType.IN_APP_CHAT,
        apkName = "bet20-staging.apk",
    ),
    /**
     * Differs from STAGING in typeName, appName, schemeOfApp, resultUrl and apkName; its token
     * fields and chat type hold the same values.
     */
    PRODUCTION(
        typeName = "tonybet_production",
        appName = "Bet20",
        schemeOfApp = "bet20",
        appsFlyerToken = "APPSFLYER_DEV_KEY_PLACEHOLDER",
        appsFlyerAppId = "APPSFLYER_APP_ID_PLACEHOLDER",
        amplitudeToken = "AMPLITUDE_API_KEY_PLACEHOLDER",
        resultUrl = "https://results.sportsbook.example/",
        supportChatType = SupportChatType.IN_APP_CHAT,
        apkName = "bet20.apk",
    ),
    /**
     * Every text field is empty, and supportChatType is SupportChatType.DEFAULT rather than
     * IN_APP_CHAT.
     */
    UNDEFINED(
        typeName = "",
        appName = "",
        schemeOfApp = "",
        appsFlyerToken = "",
        appsFlyerAppId = "",
        amplitudeToken = "",
        resultUrl = "",
        supportChatType = SupportChatType.DEFAULT,
        apkName = "",
    ),
}
