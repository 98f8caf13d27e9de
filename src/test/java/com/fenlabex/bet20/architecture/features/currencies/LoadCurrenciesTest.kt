/*
 * Runs the currencies use case over its real repository and Retrofit API against a local
 * MockWebServer, checking one successful load and one failed one. The responses are queued in the
 * order the two execute calls use them: the JSON body first, then a bare 500.
 */
package com.fenlabex.bet20.architecture.features.currencies

import com.fenlabex.bet20.architecture.features.currencies.data.CurrenciesRepositoryImpl
import com.fenlabex.bet20.architecture.features.currencies.domain.LoadCurrenciesUseCaseImpl
import com.fenlabex.network.api.currencies.CurrenciesApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Registration currency list: data/get-currencies, and an empty list when the call fails. */
@RunWith(RobolectricTestRunner::class)
class LoadCurrenciesTest {

    /**
     * Started as soon as the test object is built, so its URL is ready for the Retrofit base URL
     * below; each test instance gets its own server, which stop shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val useCase = LoadCurrenciesUseCaseImpl(
        CurrenciesRepositoryImpl(
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(CurrenciesApi::class.java)
        )
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun currenciesAreLoadedAndAFailureGivesNone() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"status":"ok","code":200,"messages":[],"data":{"currencies":[{"code":"EUR"},{"code":"USD"}]}}"""
        ))
        // Answers the second execute call, which must turn this server error into an empty list
        // rather than throw.
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals(listOf("EUR", "USD"), useCase.execute(Unit).map { it.code })
        // The path is relative to the server root that serves as the base URL.
        assertEquals("/data/get-currencies", server.takeRequest().path)
        assertEquals(emptyList<Any>(), useCase.execute(Unit))
    }
}
