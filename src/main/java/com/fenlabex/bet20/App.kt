/*
 * Sets up the process once at start. Inside onCreate it starts dependency injection, then crash
 * reporting, analytics, remote config and attribution, in that order. After that, a lifecycle
 * observer and a broadcast receiver keep the shared date format and the app language in step with
 * system settings. The injected fields are lazy Koin lookups, so Koin must be running before
 * anything reads them, and both the attribution setup and the locale receiver depend on this.
 */
package com.fenlabex.bet20

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.fenlabex.bet20.architecture.core.di.injectModules
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerConversionUseCase
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import io.sentry.android.core.SentryAndroid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin

class App : Application(), KoinComponent {
    /**
     * Resolved on first access, not at construction, so these fields may only be read after
     * initKoin has run.
     */
    private val appLanguageManager: AppLanguageManager by inject()
    private val appsFlyerConversionUseCase by inject<AppsFlyerConversionUseCase>()
    private val appsFlyerDeepLinkUseCase by inject<AppsFlyerDeepLinkUseCase>()

    override fun onCreate() {
        super.onCreate()

        // Must run first, because initAppsFlyer reads the injected use cases.
        initKoin()

        SentryAndroid.init(applicationContext) { options ->
            options.dsn = "https://SENTRY_PUBLIC_KEY@sentry.example/5"
            options.release = "android@cbd8093b0fc5bd932c7a75b155237ffe48e24584"
            options.environment = "prod"
        }

        initAnalytics()
        initSettingsForRemoteConfig()
        initAppsFlyer()

        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Re-checked on every process resume, so a changed 12/24-hour clock setting is
                // picked up when the app returns to the foreground.
                DateUtil.dateFormat =
                    if (DateFormat.is24HourFormat(applicationContext)) DATETIME_FORMAT_24
                    else DATETIME_FORMAT_12
                super.onResume(owner)
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)

        val filter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        // The receiver property is already set here, because property initializers run during
        // construction, before onCreate is called.
        registerReceiver(localeChangedReceiver, filter)
    }

    private fun initKoin() {
        startKoin {
            androidContext(this@App)
            workManagerFactory()
            injectModules()
        }
    }

    private fun initAnalytics() {
        initFirebaseAnalytics()
    }

    private fun initFirebaseAnalytics() {
        // Only creates the analytics singleton; the returned instance is discarded.
        FirebaseAnalytics.getInstance(this)
    }

    private fun initSettingsForRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // An interval of zero lets every fetch go to the server instead of returning a cached
            // result.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.reset()
        // These values apply to their keys until fetched values are activated.
        remoteConfig.setDefaultsAsync(
            mapOf(
                "PLATFORM_SERVER_DOMAIN" to "",
                "PLATFORM_NETREFER_DOMAIN" to "media.affiliates.example"
            )
        )
    }

    private fun initAppsFlyer() {
        val appsFlyer = AppsFlyerLib.getInstance()
        // The deep link listener is subscribed before init and start, so it is in place when
        // tracking begins.
        appsFlyerDeepLinkUseCase.getAppsFlyerDeepLinkListener().also { listener ->
            appsFlyer.subscribeForDeepLink(listener)
        }

        // The dev key comes from the current environment, and conversion data is delivered to the
        // listener the use case supplies.
        appsFlyer.init(
            EnvironmentControl.currentEnvironment.appsFlyerToken,
            appsFlyerConversionUseCase.getAppsFlyerConversionListener(),
            applicationContext
        )
        appsFlyer.start(applicationContext)
    }

    private val localeChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // onReceive runs on the main thread, so the language change is moved to IO inside the
            // process-wide scope and the receiver returns at once.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    appLanguageManager.changeAppLanguage()
                }
            }
        }
    }
}
