package com.fenlabex.bet20.architecture.features.lists

import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.data.models.defaultAppLanguage
import com.fenlabex.network.retrofit.createGson
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit of the app's platform APIs (the app's own Gson) against a base URL. */
inline fun <reified T> platformApi(baseUrl: String): T = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(OkHttpClient())
    .addConverterFactory(GsonConverterFactory.create(createGson()))
    .build()
    .create(T::class.java)

/** A server whose next [answers] answers are a 200 with a status but no data. */
fun statusOnlyServer(answers: Int): MockWebServer = MockWebServer().apply {
    repeat(answers) { enqueue(MockResponse().setBody("""{"code":200,"status":"ok","messages":[],"data":null}""")) }
    start()
}

/** Test input: the app's default language (English), as before any language is chosen. */
object DefaultLanguage : AppLanguageManager {
    override val languageFlow: Flow<ApplicationLanguageData> = flowOf(defaultAppLanguage)
    override fun getCurrentAppLanguageSynchronously() = defaultAppLanguage
    override fun getDefaultAppLanguage() = defaultAppLanguage
    override fun getCurrentAppLocaleSynchronously(): Locale = Locale.ENGLISH
    override suspend fun changeAppLanguage(ignoreSavedLanguage: Boolean, lang: String?) = Unit
    override fun getSavedOrDevicesLanguage(ignoreSavedLanguage: Boolean, lang: String?) = "en"
}
