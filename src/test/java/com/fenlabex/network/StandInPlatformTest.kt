package com.fenlabex.network

import com.fenlabex.bet20.architecture.features.eventlist.data.EventListService
import com.fenlabex.network.api.login.UnauthorizedAuthApi
import com.fenlabex.network.api.userinfo.UserInfoApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.StandInServer

/** The app's Retrofit APIs against the stand-in platform server, reached by its domain over HTTPS. */
@RunWith(RobolectricTestRunner::class)
class StandInPlatformTest {
    companion object {
        private lateinit var server: StandInServer
        private lateinit var domain: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            domain = server.domain()
        }

        @AfterClass
        @JvmStatic
        fun closeServer() = server.close()
    }

    private inline fun <reified T> api(token: String = ""): T = Retrofit.Builder()
        .baseUrl("https://platform.$domain/api/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    private suspend fun login(password: String) = api<UnauthorizedAuthApi>().auth(
        password = password, email = "anna@example.test", firebaseToken = "", gpsAdId = "", phone = "",
        confirmationCode = "", prefix = "", type = 1, referer = "https://$domain/",
    )

    @Test
    fun loginIssuesTokenThatOpensTheUsersAccount() = runBlocking {
        val auth = login("Secret123")
        assertEquals(200, auth.code)
        val info = api<UserInfoApi>(auth.data.atoken).loadUserInfo()
        assertEquals("anna@example.test", info.data.user!!.email)
    }

    @Test
    fun wrongPasswordAnswersWrongCredentialsWithAttemptCount() = runBlocking {
        val first = login("nope").data.wrongAttempts
        val auth = login("nope")
        assertEquals(403, auth.code)
        assertEquals(23, auth.data.apiErrorCode)
        assertEquals(first + 1, auth.data.wrongAttempts)
    }

    @Test
    fun eventListFiltersBySportAndPages() = runBlocking {
        val football = api<EventListService>().getEventListCoroutine(sportId = 1, limit = 2, page = 2, lang = "en")
        assertEquals(listOf(50003L, 50004L), football.data.events.map { it.id })
        assertEquals(2, football.data.lastPage)
        val basketball = api<EventListService>().getEventListCoroutine(sportId = 2, lang = "en")
        assertEquals(listOf(50005L), basketball.data.events.map { it.id })
    }
}
