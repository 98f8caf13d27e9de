/*
 * Runs LoadConfigurationUseCaseImpl against a MockWebServer with an in-memory
 * UserConfigurationManager that records every saved entity and counts deletes. Each test queues
 * one response before calling useCase(), which starts the server and points the api at its /api/
 * path, so one execute makes exactly one request. The first test traces JSON fields into entity
 * fields; the second shows that an HTTP 500 still leads to one saved entity, filled with defaults.
 * tearDown shuts the server down after each test.
 */
package com.fenlabex.bet20.architecture.features.configuration

import com.fenlabex.bet20.architecture.features.configuration.data.LoadConfigRepositoryImpl
import com.fenlabex.bet20.architecture.features.configuration.domain.LoadConfigurationUseCaseImpl
import com.fenlabex.bet20.architecture.features.configuration.domain.UserConfigurationMapper
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.network.api.configuration.ConfigurationApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app-configuration job: GET v2/configurations through the repository into the stored entity. */
class LoadConfigurationUseCaseTest {
    private val server = MockWebServer()
    /**
     * Every saved entity in order; getUserConfiguration gives the last one, or null before any
     * save.
     */
    private val saved = mutableListOf<UserConfigurationEntity>()
    /**
     * Counts delete calls; a successful load must make exactly one.
     */
    private var deletes = 0

    private val manager = object : UserConfigurationManager {
        override suspend fun getUserConfiguration() = saved.lastOrNull()
        override suspend fun saveUserConfiguration(userConfiguration: UserConfigurationEntity) {
            saved += userConfiguration
        }
        override suspend fun deleteUserConfiguration() {
            deletes++
        }
    }

    /**
     * Called after enqueue in each test; start() gives the server the port that server.url needs
     * to build the base URL.
     */
    private fun useCase(): LoadConfigurationUseCaseImpl {
        server.start()
        val api = Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ConfigurationApi::class.java)
        return LoadConfigurationUseCaseImpl(LoadConfigRepositoryImpl(api), manager, UserConfigurationMapper())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun serverConfigurationIsStored() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"code":200,"messages":[],"data":{
                  "casino":{"enabled":false},
                  "sportsbook":{"broadCastsEnabled":true,"fastAmounts":{"EUR":[5,10]},
                    "coupon":{"tax":{"enabled":true,"strategyType":2,"size":15.0,"exciseTaxSize":3.0,"minOddWhenTaxApplied":1.5}}},
                  "config":{"responsibleGamingTools":true,"sport":{"betSharingEnabled":false,
                    "racing":{"racingEnabled":true,"latrobetSessionApiUrl":"https://racing.example/","companyName":"Racing"}}}}}"""
            )
        )
        // One execute loads the configuration, deletes the stored one and saves the new entity.
        useCase().execute(Unit)

        // The path is the base /api/ followed by v2/configurations.
        assertEquals("/api/v2/configurations", server.takeRequest().path)
        assertEquals(1, deletes)
        val entity = saved.single()
        // Racing comes from config.sport.racing, bet sharing from config.sport, casino from
        // casino.enabled.
        assertTrue(entity.isRacingEnabled)
        assertEquals("https://racing.example/", entity.latrobetSessionApiUrl)
        assertFalse(entity.isBetSharingEnabled)
        assertFalse(entity.isCasinoEnabled)
        assertTrue(entity.isTaxEnabled)
        // strategyTypeTax and winTaxPercent come from coupon.tax strategyType and size, e.g. 15.0
        // read as 15f.
        assertEquals(2, entity.strategyTypeTax)
        assertEquals(15f, entity.winTaxPercent)
        // fastAmounts keeps its lists per currency, EUR to 5 and 10.
        assertEquals(listOf(5, 10), entity.fastAmounts["EUR"])
    }

    @Test
    fun failedRequestStoresTheDefaults() = runBlocking {
        // Status 500 with no body, so the request fails.
        server.enqueue(MockResponse().setResponseCode(500))
        useCase().execute(Unit)

        // One entity is still saved, holding defaults: racing off, bet sharing on, odds format 1
        // named decimal and no fast amounts.
        val entity = saved.single()
        assertFalse(entity.isRacingEnabled)
        assertTrue(entity.isBetSharingEnabled)
        assertEquals(1, entity.oddsFormatTypeId)
        assertEquals("decimal", entity.oddsFormatTypeName)
        assertTrue(entity.fastAmounts.isEmpty())
    }
}
