/*
 * Builds Retrofit service proxies that share one OkHttp setup: BASIC logging, the Chucker hook, no
 * redirects, 30-second timeouts and a network interceptor that stamps each request with a fixed
 * User-Agent, the device's Android ID and whatever the AppsFlyer builder extension adds. Each
 * service property is lazy, so its client is built and its base URL is read from
 * EnvironmentControl only on first access. URL changes made later do not reach services already
 * created.
 */
package com.fenlabex.bet20.architecture.core.network

import android.content.Context
import android.provider.Settings
import com.google.gson.Gson
import com.fenlabex.bet20.HEADER_DEVICE_ID
import com.fenlabex.bet20.architecture.core.common.workers.WorkerService
import com.fenlabex.bet20.architecture.features.appsFlyer.data.AppsFlyerService
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListService
import com.fenlabex.bet20.architecture.features.live.data.LiveService
import com.fenlabex.bet20.architecture.features.preMatch.data.PreMatchService
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryService
import com.fenlabex.bet20.architecture.features.start.splash.data.SplashService
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.network.domain.provider.UserTokenManager
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val USER_AGENT = "User-Agent"

private const val userAgent = "com.exampleapp-Android@1.19.1.223524"

class NewRetrofitProvider(
    private val gson: Gson,
    context: Context,
    private val userTokenManager: UserTokenManager,
    private val appsFlyerGaidManager: AppsFlyerGaidManager,
) {

    /**
     * Kept as a builder rather than a client, so each lazy service below calls build() and gets
     * its own OkHttpClient with these settings.
     */
    private val okHttp: OkHttpClient.Builder = OkHttpClient.Builder().apply {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        addInterceptor(httpLoggingInterceptor)
        addChuckerInterceptor(context)
        // With both redirect flags off, 3xx responses reach the Retrofit caller as ordinary
        // responses instead of being followed.
        followSslRedirects(false)
        followRedirects(false)
        connectTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        // As a network interceptor this runs for each actual network attempt, after OkHttp's
        // bridge has added its default headers.
        addNetworkInterceptor(
            Interceptor {
                // header() replaces rather than appends, so it overrides the default User-Agent
                // that the bridge already set.
                val builder = it.request().newBuilder()
                    .header(USER_AGENT, userAgent)
                // The Android ID is read from Settings on every request, not cached.
                builder.addHeader(
                    HEADER_DEVICE_ID,
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                )
                // The AppsFlyer extension receives the builder after the fixed headers are set,
                // and the builder it returns produces the request that proceeds.
                val request = builder.addAppsFlyerInterceptors(context, appsFlyerGaidManager)
                    .build()
                it.proceed(request)
            },
        )
    }

    /**
     * The base URL is platformUrl plus "api/". Retrofit rejects a base URL that does not end in a
     * slash, so the combined string must end with one.
     */
    val apiClient: SplashService by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentControl.platformUrl + "api/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                okHttp.build()
            ).build().create(SplashService::class.java)
    }

    /**
     * Uses the same SplashService interface as apiClient but is rooted at mainUrl, so the same
     * relative endpoint paths resolve against the other host.
     */
    val retrofitMainUrl: SplashService by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentControl.mainUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                okHttp.build()
            ).build().create(SplashService::class.java)
    }


    val preMatchService: PreMatchService by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentControl.platformUrl + "api/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                okHttp.build()
            ).build().create(PreMatchService::class.java)
    }


    val eventListService: EventListService by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentControl.platformUrl + "api/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                okHttp.build()
            ).build().create(EventListService::class.java)
    }

    val workerService: WorkerService by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentControl.platformUrl + "api/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                okHttp.build()
            ).build().create(WorkerService::class.java)
    }

    val liveService: LiveService by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentControl.platformUrl + "api/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                okHttp.build()
            ).build().create(LiveService::class.java)
    }

    val passwordRecoveryService: PasswordRecoveryService by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentControl.platformUrl + "api/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                okHttp.build()
            ).build().create(PasswordRecoveryService::class.java)
    }

    /**
     * This is the only service rooted at appsFlyerUrl. It still uses the shared interceptor, so
     * its requests carry the device headers too.
     */
    val appsFlyerService: AppsFlyerService by lazy {
        Retrofit.Builder()
            .baseUrl(EnvironmentControl.appsFlyerUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                okHttp.build()
            ).build().create(AppsFlyerService::class.java)
    }

}
