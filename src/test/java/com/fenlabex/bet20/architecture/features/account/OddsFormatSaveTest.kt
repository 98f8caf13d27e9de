package com.fenlabex.bet20.architecture.features.account

import com.fenlabex.bet20.architecture.features.settings.domain.SaveUserOddFormatUseCaseImpl
import com.fenlabex.bet20.architecture.features.userInfo.data.UserInfoRepositoryImpl
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.network.api.login.UnauthorizedAuthApi
import com.fenlabex.network.api.user_settings.UserSettingsApi
import com.fenlabex.network.retrofit.createGson
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.di.prefsModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.StandInServer

/** The odds format chosen in settings is saved on the server first, then locally. */
@RunWith(RobolectricTestRunner::class)
class OddsFormatSaveTest {
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        stopKoin()
        server?.close()
    }

    private inline fun <reified T> api(domain: String, token: String = ""): T = Retrofit.Builder()
        .baseUrl("https://platform.$domain/api/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(createGson()))
        .build()
        .create(T::class.java)

    @Test
    fun oddsFormatIsSavedRemotelyAndLocally() = runBlocking {
        val domain = StandInServer.start().also { server = it }.domain()
        val prefs: AppPrefs = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(prefsModule, module { single { createGson() } })
        }.koin.get()
        val token = api<UnauthorizedAuthApi>(domain).auth(
            password = "Secret123", email = "anna@example.test", firebaseToken = "", gpsAdId = "", phone = "",
            confirmationCode = "", prefix = "", type = 1, referer = "https://$domain/",
        ).data.atoken
        val settingsApi = api<UserSettingsApi>(domain, token)

        SaveUserOddFormatUseCaseImpl(UserInfoRepositoryImpl(settingsApi), prefs)
            .execute(OddsFormatType.ODDS_FORMAT_FRACTIONAL)

        assertEquals(OddsFormatType.ODDS_FORMAT_FRACTIONAL, settingsApi.userPreferences().data.oddsFormat)
        assertEquals(OddsFormatType.ODDS_FORMAT_FRACTIONAL, prefs.oddsFormat.get())
    }
}
