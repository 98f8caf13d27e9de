/*
 * Checks PreMatchUseCase against StandInServer and against a failing MockWebServer.
 * PreMatchRepository is built with no arguments, so its PreMatchService comes from the Koin module
 * that useCase starts for the given base URL. tearDown stops Koin after each test, so the next
 * test can start it again. The tests cover outrights grouped by sport, the per-sport counts in All
 * mode, the error path, and the mapping from a display mode to an event status.
 */
package com.fenlabex.bet20.architecture.features.lists

import com.fenlabex.bet20.architecture.features.preMatch.data.PreMatchRepository
import com.fenlabex.bet20.architecture.features.preMatch.data.PreMatchService
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.TodayPreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchUseCase
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.response.events.EventStatus
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PreMatchUseCaseTest {

    private fun useCase(baseUrl: String): PreMatchUseCase {
        // startKoin throws if a Koin context is already running, so useCase can be called only
        // once per test.
        startKoin { modules(module { single<PreMatchService> { platformApi(baseUrl) } }) }
        return PreMatchUseCase(PreMatchRepository(), DefaultLanguage)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun outrightsOfTheServerAreGroupedBySport() = runBlocking {
        val useCase = useCase("https://platform.${StandInServer.start().domain()}/api/")

        // getOutrights gives the sports with empty item lists.
        val lite = useCase.getOutrights()

        assertTrue(lite.isNotEmpty())
        assertTrue(lite.all { it.itemList.isEmpty() })
        // returnOutrights must give the same sports in the same order. Each sport may hold only
        // top leagues of its own sportId.
        val full = useCase.returnOutrights()
        assertEquals(lite.map { it.id }, full.map { it.id })
        // An empty itemList also passes this check.
        full.forEach { sport -> assertTrue(sport.itemList.all { it.sportId == sport.id && it.isTopLeague }) }
    }

    @Test
    fun allModeCountsEachSportsEventsOnce() = runBlocking {
        val useCase = useCase("https://platform.${StandInServer.start().domain()}/api/")
        assertTrue(useCase.getCalendarData() is OperationStatus.Success)

        val football = useCase.getCalendarDataOfDisplayMode(PreMatchMode.All).first { it.id == 1L }
        // A sport's items mix top leagues and categories, and only the categories are summed.
        val categories = football.itemList.filter { !it.isTopLeague }
        assertTrue(football.itemList.any { it.isTopLeague })
        // The sport's line count must equal the sum of countEventsLine over its categories alone,
        // so top league rows add nothing.
        assertEquals(categories.sumOf { it.countEventsLine }, football.countEvents)
        assertEquals(categories.sumOf { it.countEventsLive }, football.countEventsLive)
    }

    @Test
    fun serverErrorIsReportedAndLeavesNoData() = runBlocking {
        // The single queued 500 answers the first request.
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(500)); start() }
        val useCase = useCase(server.url("/api/").toString())

        // getCalendarData reports the failure as an Error status rather than throwing.
        assertTrue(useCase.getCalendarData() is OperationStatus.Error)
        assertTrue(useCase.isCriticalErrorFlow.value != null)
        // After the failed load, All mode has no sports to show.
        assertTrue(useCase.getCalendarDataOfDisplayMode(PreMatchMode.All).isEmpty())
        server.shutdown()
    }

    /**
     * No Koin and no server are started here; the mapping is checked without either.
     */
    @Test
    fun eventStatusFollowsTheMode() {
        val useCase = PreMatchUseCase(PreMatchRepository(), DefaultLanguage)
        // Today with ALL_EVENTS maps to LINE_ONLINE, while Today with H2 maps to LINE.
        assertEquals(EventStatus.LINE_ONLINE, useCase.getEventsStatusFromPreMatchMode(PreMatchMode.Today(TodayPreMatchMode.ALL_EVENTS, Date())))
        assertEquals(EventStatus.LINE, useCase.getEventsStatusFromPreMatchMode(PreMatchMode.Today(TodayPreMatchMode.H2, Date())))
        assertEquals(EventStatus.ONLINE, useCase.getEventsStatusFromPreMatchMode(PreMatchMode.Live))
        assertEquals(EventStatus.LINE, useCase.getEventsStatusFromPreMatchMode(PreMatchMode.Calendar(Date())))
    }
}
