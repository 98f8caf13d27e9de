/*
 * Checks that FullLeagueUseCase turns the outright list of one league into a domain model of
 * markets, bets and market order, and that later odds updates mark which way each bet moved. Each
 * test starts a MockWebServer whose dispatcher answers only the outright list request for league
 * 30 and gives 404 to every other path. The use case is then built by useCase against that
 * server's /api/ base, and getOutright is awaited. The result is read from outrightFlow, which
 * must hold OutrightDomainState.Success by the time getOutright returns.
 */
package com.fenlabex.bet20.architecture.features.lists

import org.robolectric.RuntimeEnvironment
import com.fenlabex.bet20.architecture.core.common.utlis.MyResourceProvider
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventMarket
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventOutcome
import com.fenlabex.bet20.architecture.features.fullLeague.data.FullLeagueRepository
import com.fenlabex.bet20.architecture.features.fullLeague.domain.FullLeagueUseCase
import com.fenlabex.bet20.architecture.features.fullLeague.domain.OutrightDomainState
import com.fenlabex.bet20.architecture.features.fullLeague.domain.updateOdds
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.data.MarketDescriptionRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.data.MarketGroupSortingRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.data.MarketSortingOrderRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.data.MatchStatusesRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.data.OutcomesDescriptionRepositoryImpl
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.network.api.full_league.FullLeagueApi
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

@RunWith(RobolectricTestRunner::class)
class FullLeagueUseCaseTest {

    /**
     * Translation stub that loads nothing and returns every key unchanged, so any text passed
     * through it equals its key.
     */
    private val noTranslations = object : AppTranslationsManager {
        override suspend fun loadAppTranslations(lang: String) = Unit
        override fun translate(key: String, useTranslationKeyOnNotFound: Boolean) = key
    }

    /**
     * outright/list of league 30 (outright 700, type 2) as the platform answers it: odds keyed by the
     * event type, then by the outright id. The stand-in server keys them by outright id, then by
     * market id, which the app does not read (named in the report), so the answer is given here.
     */
    private val outright = """{"code":200,"status":"ok","messages":[],"data":{
        "items":[{"id":700,"type":2,"sportId":1,"sportCategoryId":4,"leagueId":30,"name":"Premier League 2027 Winner",
                  "startDate":null,"endDate":null}],
        "relations":{"marketOrder":{"700":[534]},
          "odds":{"2":{"700":[{"variant":false,"id":534,"product":3,"vendorMarketId":534,"type":1,"status":1,"specifiers":"",
              "favourite":0,"extendedSpecifiers":null,"outcomes":[
                {"vendorOutcomeId":"sr:competitor:11","id":11,"odds":2.5,"active":1,"team":null,"type":5},
                {"vendorOutcomeId":"sr:competitor:12","id":12,"odds":4.0,"active":1,"team":null,"type":5},
                {"vendorOutcomeId":"sr:competitor:13","id":13,"odds":7.0,"active":1,"team":null,"type":5}]}]}},
          "variants":[{"id":534,"name":"Outright winner"}],
          "sports":[{"id":1,"backgroundImage":"","type":1}],
          "competitors":[{"id":11,"name":"Reds"},{"id":12,"name":"Blues"},{"id":13,"name":"Whites"}]}}}"""

    /** FullLeagueUseCase with its repositories on the platform API at [url]. */
    private fun useCase(url: String): FullLeagueUseCase {
        // One MarketApi feeds all five market repositories. It shares the base URL with the
        // FullLeagueApi, so every request of the use case reaches the same server.
        val market = platformApi<MarketApi>(url)
        return FullLeagueUseCase(
            FullLeagueRepository(platformApi<FullLeagueApi>(url)),
            MyResourceProvider(RuntimeEnvironment.getApplication()),
            DefaultLanguage,
            MarketUseCase(
                DefaultLanguage, MarketDescriptionRepositoryImpl(market), MarketGroupSortingRepositoryImpl(market),
                MarketSortingOrderRepositoryImpl(market), MatchStatusesRepositoryImpl(market), OutcomesDescriptionRepositoryImpl(market)
            ),
            noTranslations,
        )
    }

    @Test
    fun outrightOfALeagueBecomesItsMarketsAndOddsChangesBlink() = runBlocking {
        // The match is on a path prefix, so any query parameters after leagueId_eq=30 still get
        // the outright body.
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.path!!.startsWith("/api/outright/list?leagueId_eq=30")) MockResponse().setBody(outright)
                    else MockResponse().setResponseCode(404)
            }
            start()
        }
        // The base keeps its trailing slash, which Retrofit requires of a base URL. Request paths
        // then begin with /api/, as the dispatcher expects.
        val useCase = useCase(server.url("/api/").toString())

        useCase.getOutright(30)

        // The cast throws if getOutright left a state other than Success. A failed load therefore
        // stops the test here rather than as a wrong value further on.
        val model = (useCase.outrightFlow.value as OutrightDomainState.Success).fullLeagueDomainModel!!
        assertEquals("Premier League 2027 Winner", model.leagueStaticData.leagueName)
        // The image path is expected from sportId 1, even though the backgroundImage of that sport
        // is empty in the JSON.
        assertEquals("sports/1.webp", model.leagueStaticData.sportImage)
        val outright = model.markets!!.single()
        assertEquals("Outright winner", outright.categoryTitle)
        // marketsOrders is expected to hold just the one market, from marketOrder {"700":[534]}.
        assertEquals(listOf(outright.marketId), model.marketsOrders)
        // The bets keep the outcome order of the JSON. Outcome ids 11, 12 and 13 are named by
        // their competitors: Reds, Blues and Whites.
        assertEquals(listOf("Reds", "Blues", "Whites"), outright.bets!!.map { it.name })

        // An odds change of the socket: the first outcome rises, the second falls, the rest stay
        val (first, second) = outright.bets!!
        // updateOdds returns a new model and is given only two of the three outcomes. The market
        // and outcome ids and specifiers are read back from the model itself, so the update
        // addresses the existing bets. Worked: 2.5 + 1 = 3.5 is a rise, so diff is true; 4.0 - 0.5
        // = 3.5 is a fall, so diff is false.
        val changed = model.updateOdds(
            listOf(
                FullEventMarket(
                    id = outright.marketId, specifiers = outright.marketSpecifiers, outcomes = listOf(
                        FullEventOutcome(id = first.id, odds = first.odds!! + 1f, marketSpecifiers = first.marketSpecifiers),
                        FullEventOutcome(id = second.id, odds = second.odds!! - 0.5f, marketSpecifiers = second.marketSpecifiers),
                    )
                )
            )
        ).markets!!.single().bets!!
        assertEquals(listOf(true, false), changed.take(2).map { it.diff })
        // Whites is not in the update, so its diff stays null.
        assertTrue(changed.drop(2).all { it.diff == null })
        // Whites keeps its odds of 7.0.
        assertEquals(listOf(first.odds!! + 1f, second.odds!! - 0.5f, 7.0f), changed.map { it.odds })
        server.shutdown()
    }

    /**
     * The two getOutright calls receive the two answers in turn, so the second load is compared
     * with the first.
     */
    @Test
    fun eachOutrightMarketComparesItsOddsWithItsOwnOldOdds() = runBlocking {
        // Two markets on the same competitors; the second answer moves 11 up in 534 and down in 535
        val answers = listOf(listOf(2.5, 4.0, 1.5, 1.8), listOf(3.0, 4.0, 1.4, 1.8)).map { o ->
            fun market(id: Int, a: Double, b: Double) = """{"id":$id,"type":1,"status":1,"specifiers":"","outcomes":[
                {"id":11,"odds":$a,"active":1,"type":5},{"id":12,"odds":$b,"active":1,"type":5}]}"""
            """{"code":200,"status":"ok","messages":[],"data":{"items":[{"id":700,"type":2,"sportId":1,"leagueId":30,"name":"Winner"}],
                "relations":{"marketOrder":{"700":[534,535]},"odds":{"2":{"700":[${market(534, o[0], o[1])},${market(535, o[2], o[3])}]}},
                "competitors":[{"id":11,"name":"Reds"},{"id":12,"name":"Blues"}]}}}"""
        }
        // Read and incremented by the dispatcher on each outright request. A third request would
        // index past the end of answers and throw.
        var calls = 0
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.path!!.startsWith("/api/outright/list?leagueId_eq=30")) MockResponse().setBody(answers[calls++])
                    else MockResponse().setResponseCode(404)
            }
            start()
        }
        val useCase = useCase(server.url("/api/").toString())

        useCase.getOutright(30)
        useCase.getOutright(30)

        val markets = (useCase.outrightFlow.value as OutrightDomainState.Success).fullLeagueDomainModel!!.markets!!
        // Worked: in 534, outcome 11 goes from 2.5 to 3.0, giving true, and 12 stays at 4.0,
        // giving null. In 535, outcome 11 goes from 1.5 to 1.4, giving false, and 12 stays at 1.8,
        // giving null. If old odds were looked up by outcome id alone, 535's 1.4 would be compared
        // with 534's 3.0 instead.
        assertEquals(listOf(534L to listOf(true, null), 535L to listOf(false, null)), markets.map { m -> m.marketId to m.bets!!.map { it.diff } })
        server.shutdown()
    }
}
