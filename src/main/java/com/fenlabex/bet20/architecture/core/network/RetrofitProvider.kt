/*
 * Holds three Retrofit instances: two without authentication, for the platform API and the main
 * site, and a secure one for the platform API that adds a bearer token. start() fills all three
 * lateinit fields and runs from init, so they are ready once the constructor returns. Calling
 * start() again rebuilds them against the URLs EnvironmentControl holds at that moment. All the
 * clients share one logging interceptor instance and 30-second timeouts.
 */
package com.fenlabex.bet20.architecture.core.network

import android.content.Context
import android.provider.Settings
import com.google.gson.Gson
import com.fenlabex.bet20.HEADER_DEVICE_ID
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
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

class RetrofitProvider(
    private val context: Context,
    private val gson: Gson,
    private val userTokenManager: UserTokenManager,
    private val appsFlyerGaidManager: AppsFlyerGaidManager,
) {

    lateinit var retrofitPlatform: Retrofit
    lateinit var retrofitSite: Retrofit
    lateinit var retrofitSecure: Retrofit

    init {
        start()
    }

    fun start() {

        /** Basic logger and common header **/
        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        // Each build() call on this builder produces a separate client, so retrofitPlatform and
        // retrofitSite get distinct clients with the same interceptors.
        OkHttpClient.Builder().apply {
            addInterceptor(logInterceptor)
            addChuckerInterceptor(context)
            // Runs per network attempt and adds User-Agent, Android ID and the AppsFlyer headers.
            // No Authorization header is set on these clients.
            addNetworkInterceptor(
                Interceptor {
                    val builder = it.request().newBuilder()
                        .addHeader(USER_AGENT, userAgent)

                    builder.addHeader(
                        HEADER_DEVICE_ID,
                        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    )
                    val request = builder.addAppsFlyerInterceptors(context, appsFlyerGaidManager)
                            .build()
                    it.proceed(request)
                },
            )

            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            build()

            retrofitPlatform = Retrofit.Builder()
                .baseUrl(EnvironmentControl.platformUrl + "api/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(build())
                .build()

            retrofitSite = Retrofit.Builder()
                .baseUrl(EnvironmentControl.mainUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(build())
                .build()
        }

        /** Secure Logger and common header **/
        logInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        val secureOkHttp = OkHttpClient.Builder()
            .addChuckerInterceptor(context)
            .addInterceptor(Interceptor {
                val builder = it.request().newBuilder()
                    .addHeader("Authorization", "Bearer ${userTokenManager.getToken()}")

                val request = builder.addHeader(
                    HEADER_DEVICE_ID,
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ).addHeader(USER_AGENT, userAgent)
                    .addAppsFlyerInterceptors(context, appsFlyerGaidManager)
                    .build()

                it.proceed(request)
            })
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(logInterceptor)
            .build()

        // Shares the platform base URL with retrofitPlatform and differs only in its client, so
        // services that need the bearer token must be created from this instance.
        retrofitSecure = Retrofit.Builder()
            .baseUrl(EnvironmentControl.platformUrl + "api/")
            .client(secureOkHttp)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
