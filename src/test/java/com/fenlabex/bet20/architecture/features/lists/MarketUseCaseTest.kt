/*
 * Checks MarketUseCase.loadData, which fills the market description, outcome type and match status
 * flows through MarketApi. One test loads from StandInServer and expects all three flows filled,
 * with getMarketsWithMain covering exactly the described markets. The other test answers every
 * request with 503. It expects the failure in marketNetworkError and nothing kept.
 */
package com.fenlabex.bet20.architecture.features.lists

import com.fenlabex.bet20.architecture.features.market.data.MarketDescriptionRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.data.MarketGroupSortingRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.data.MarketSortingOrderRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.data.MatchStatusesRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.data.OutcomesDescriptionRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.network.api.market.MarketApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MarketUseCaseTest {

    /**
     * All five repositories share the one MarketApi built for the given base.
     */
    private fun marketUseCase(baseUrl: String) = platformApi<MarketApi>(baseUrl).let { api ->
        MarketUseCase(
            DefaultLanguage, MarketDescriptionRepositoryImpl(api), MarketGroupSortingRepositoryImpl(api),
            MarketSortingOrderRepositoryImpl(api), MatchStatusesRepositoryImpl(api), OutcomesDescriptionRepositoryImpl(api)
        )
    }

    @Test
    fun referenceDataOfTheServerIsLoaded() = runBlocking {
        // Only the domain of StandInServer.start() is used. The API is reached on its platform
        // subdomain over https.
        val useCase = marketUseCase("https://platform.${StandInServer.start().domain()}/api/")

        useCase.loadData()

        assertTrue(useCase.marketDescriptionMapFlow.value.isNotEmpty())
        assertTrue(useCase.outcomeTypesFlow.value.isNotEmpty())
        assertTrue(useCase.matchStatusesFlow.value.isNotEmpty())
        val withMain = useCase.getMarketsWithMain()
        // The keys of getMarketsWithMain go through toLong, so both key sets are compared as sets
        // of the same type.
        assertEquals(useCase.marketDescriptionMapFlow.value.keys, withMain.keys.map { it.toLong() }.toSet())
    }

    @Test
    fun failedReferenceDataIsReportedAndNotKept() = runBlocking {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Every request gets 503, whatever its path.
                override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(503)
            }
            start()
        }
        val useCase = marketUseCase(server.url("/api/").toString())

        useCase.loadData()

        // loadData returns normally after the failure; the failure is visible only through
        // marketNetworkError.
        assertTrue(useCase.marketNetworkError.value != null)
        assertTrue(useCase.getMarketsWithMain().isEmpty())
        server.shutdown()
    }
}
