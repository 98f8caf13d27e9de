/*
 * Robolectric tests open event screens as a user would, from a league's events list opened through
 * navigationUtil, and read them mostly through the Epoxy controllers' model lists. Model types and
 * indexes pick the rows to tap, and titles and tabs come from models or custom tab views. Odds,
 * outcome states, popups and header tabs are polled while the event's channel changes them. Two
 * tests call lower layers directly: mapToDomain on hand-built event data, and FullEventRepository
 * against the server from statusOnlyServer.
 */
package com.fenlabex.bet20.architecture.features.lists

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenlabex.bet20.App
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.architecture.core.network.RetrofitProvider
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.eventlist.data.EventData
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventDataDataModel
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventMarket
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventOutcome
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRepository
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.bet20.architecture.features.fullEvent.domain.mapToDomain
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventOutcomeStatus
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.TabLayoutWithCustomTextView
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.EpoxyEventModelModel_
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.TitleEpoxyModelModel_
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models.FullLeagueEpoxyModelModel_
import com.fenlabex.bet20.architecture.features.videoIntegration.presentation.VideoIntegrationActivity
import com.fenlabex.bet20.clickable
import com.fenlabex.bet20.guestHome
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import com.fenlabex.bet20.visibleTexts
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.retrofit.createGson
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FullEventJobsTest {
    @get:Rule
    val app = StandInApp()

    /**
     * copyOfModels is a snapshot of the adapter's current models, so each call sees the latest
     * build. The cast fails if the list is not backed by an Epoxy controller.
     */
    private fun Home.models(listId: Int) =
        (activity.findViewById<RecyclerView>(listId).adapter as EpoxyControllerAdapter).copyOfModels

    /** The Premier League's events list, as the pre-match menu opens it (its live match first, then the pre-match one, then the outright button). */
    private fun Home.openLeagueList(): RecyclerView {
        activity.navigationUtil.navigateToEventsFragment(EventStatus.LINE_ONLINE.id, "Premier League", 1, longArrayOf(1001))
        // Two EpoxyModelGroup models mean both matches are in the list; other rows, such as the
        // outright, are not counted.
        await { it == "EventsFragment" && models(R.id.event_list).count { m -> m.javaClass.simpleName == "EpoxyModelGroup" } == 2 }
        return activity.findViewById(R.id.event_list)
    }

    /** Scrolls the row of model [pos] into view (Robolectric's screen is small) and taps it. */
    private fun RecyclerView.tapRow(pos: Int) {
        // The holder may not exist until a layout pass after the scroll, hence the wait of up to
        // 2000 ms.
        scrollToPosition(pos)
        runLooperUntil(2000) { findViewHolderForAdapterPosition(pos) != null }
        clickable(findViewHolderForAdapterPosition(pos)!!.itemView)!!.performClick()
    }

    /** Taps the first row of the screen's list whose model is a [T]. */
    private inline fun <reified T> Home.tapFirst() = activity.findViewById<RecyclerView>(R.id.recyclerView).tapRow(models(R.id.recyclerView).indexOfFirst { it is T })

    /** Opens the pre-match match Chelsea - Everton (event 50002) from the league's list. */
    private fun Home.openPreMatchEvent() {
        val list = openLeagueList()
        // The second group, at [1], is the pre-match match; its model index is what tapRow scrolls
        // to.
        list.tapRow(models(R.id.event_list).withIndex().filter { it.value.javaClass.simpleName == "EpoxyModelGroup" }[1].index)
        await { it == "FullEventFragment" }
        // The screen counts as ready only once it has a market title and more than one market tab.
        runLooperUntil { titles().isNotEmpty() && tabs().size > 1 }
    }

    private fun Home.tabs() = activity.findViewById<TabLayoutWithCustomTextView>(R.id.marketTabLayout).let { t ->
        (0 until t.tabCount).map { t.getTabTextAt(it) }
    }

    /**
     * Titles come from the title models, resolved against the activity's resources.
     */
    private fun Home.titles() = models(R.id.recyclerView).filterIsInstance<TitleEpoxyModelModel_>().map { it.getTitle(activity).toString() }

    @Test
    fun eventOpenedFromAListShowsItsMarketGroupsAndAnOutcomeGoesToTheCoupon() {
        val home = signedInHome()
        home.openPreMatchEvent()

        assertEquals(listOf("Main", "Totals"), home.tabs())
        // Only the Main tab's single 1x2 market is listed.
        assertEquals(listOf("1x2"), home.titles())

        val coupons = getKoin().get<CouponUseCase>()
        home.tapFirst<EpoxyEventModelModel_>()
        // The add goes through the coupon asynchronously, so the count is polled.
        runLooperUntil { coupons.couponFlow.value?.betsCount == 1 }
        // The first event row adds event 50002 with outcome 1.
        assertEquals(listOf(50002L to 1L), coupons.couponFlow.value?.bets?.map { it.eventId to it.outcomeId })
    }

    @Test
    fun aSecondMappingOfTheShownEventKeepsTheMarketsTheFirstOneLacked() {
        // Names exist only for markets 1 and 18.
        val names = mapOf(1L to MarketDescription(1, "1x2", emptyList()), 18L to MarketDescription(18, "Total", emptyList()))
        // Every built market has the same single active outcome, id 12 with odds 1.9.
        fun market(id: Long) = FullEventMarket(id = id, status = MarketStatus.ACTIVE.id, outcomes = listOf(FullEventOutcome(id = 12, odds = 1.9f)))
        fun map(vararg ids: Long) = mapToDomain(
            EventData(1, 1, 1, 20, emptyList(), FullEventRelations(odds = hashMapOf(50002L to ids.map(::market)))),
            getKoin().get(), 50002L, hashMapOf(), names, hashMapOf(), getKoin().get(),
        )
        // Mapped first with market 1 only, so the next call, given both, must return both ids.
        map(1L)
        // sorted() makes the check independent of the markets' order.
        assertEquals(listOf(1L, 18L), map(1L, 18L).markets!!.map { it.id }.sorted())
        // An answer with no items maps to the -1 fallback instead of throwing
        val empty = mapToDomain(FullEventDataDataModel(emptyList(), FullEventRelations()), getKoin().get(), hashMapOf(), names, hashMapOf(), getKoin().get())
        // An empty answer must still map, with the event id set to -1.
        assertEquals(-1L, empty.generalFields!!.eventId)
    }

    @Test
    fun variantsAndSportsAnsweredWithAStatusButNoDataAreEmpty() = runBlocking {
        val server = statusOnlyServer(2)
        // The platform Retrofit is pointed at the local server, so the repository's calls go
        // there; Retrofit needs the base url to end with a slash.
        getKoin().get<RetrofitProvider>().retrofitPlatform = Retrofit.Builder().baseUrl(server.url("/api/"))
            .addConverterFactory(GsonConverterFactory.create(createGson())).build()
        val repository = FullEventRepository()

        // A status with no data must give empty lists, not a failure.
        assertTrue((repository.getVariants(listOf(1L), "en") as ApiResult.Success).value.items.isEmpty())
        assertTrue((repository.getSports("en") as ApiResult.Success).value.data.isEmpty())
        server.shutdown()
    }

    @Test
    fun statsTabOfAPreMatchEventOpensItsStatisticsPage() {
        // A guest home is enough to reach the stats page.
        val home = Home(guestHome())
        home.openPreMatchEvent()

        val tabs = home.activity.findViewById<ViewGroup>(R.id.customActionBar).findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == home.activity.getString(R.string.stats) }.select()
        // Before navigation the header shows both teams and the score.
        assertEquals(listOf("Chelsea", "0:0", "Everton"), visibleTexts(home.activity.findViewById(R.id.eventStatView)))
        home.await { it == "WebContentFragment" }

        assertEquals("WebContentFragment", home.destination)
        // The url is the current environment's resultUrl followed by en/match/50002.
        assertEquals(EnvironmentControl.currentEnvironment.resultUrl + "en/match/50002",
            home.navController.currentBackStackEntry?.arguments?.getString("url"))
    }

    @Test
    fun outrightButtonOfTheLeagueOpensItsOutrightMarket() {
        val home = Home(guestHome())
        val list = home.openLeagueList()
        // The outright row is found by its model's class name.
        list.tapRow(home.models(R.id.event_list).indexOfFirst { it.javaClass.simpleName == "OutrightViewItemModel_" })
        // The outright market is ready once the list holds four league models.
        home.await { it == "FullLeagueFragment" && home.models(R.id.recyclerView).filterIsInstance<FullLeagueEpoxyModelModel_>().size == 4 }

        assertEquals(4, home.models(R.id.recyclerView).filterIsInstance<FullLeagueEpoxyModelModel_>().size)
        assertTrue(home.texts.containsAll(listOf("Premier League - Winner", "Outright winner")))
    }

    private fun Home.odds() = models(R.id.recyclerView).filterIsInstance<EpoxyEventModelModel_>().map { it.coef().coef }

    /** Opens the live match Arsenal - Liverpool (event 50001) from the league's list. */
    private fun Home.openLiveEvent() {
        val list = openLeagueList()
        // The first group is the live match.
        list.tapRow(models(R.id.event_list).indexOfFirst { it.javaClass.simpleName == "EpoxyModelGroup" })
        await { it == "FullEventFragment" }
        // The screen counts as ready once there are titles and odds to compare later.
        runLooperUntil { titles().isNotEmpty() && odds().isNotEmpty() }
    }

    /** The header's tabs (match info, live video, stats). */
    private fun Home.headerTabs() = activity.findViewById<ViewGroup>(R.id.customActionBar).findViewById<TabLayout>(R.id.tabLayout)
        .let { t -> (0 until t.tabCount).map { t.getTabAt(it)!! } }

    /**
     * Texts of the most recent popup window; empty when there is none.
     */
    private fun snackTexts() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { visibleTexts(it) }.orEmpty()

    @Test
    fun liveEventOpenedFromAListShowsItsOddsMoveFromTheEventChannel() {
        val home = signedInHome()
        home.openLiveEvent()
        val shown = home.odds()
        // The shown odds are kept, then polled for up to 30 s until any value differs.
        runLooperUntil(30_000) { home.odds() != shown }

        assertEquals(listOf("1x2"), home.titles())
        // Only the values move; the number of odds stays the same.
        assertEquals(shown.size, home.odds().size)
        assertNotEquals(shown, home.odds())

        // The same channel stops the event (bet stop) and announces its broadcast.
        runLooperUntil(30_000) { "Event is paused" in snackTexts() && home.headerTabs().any { it.text == "Live video" } }
        // While paused its outcomes are drawn stopped and take no bets
        val outcomes = { home.models(R.id.recyclerView).filterIsInstance<EpoxyEventModelModel_>() }
        // The stopped state reaches the models after the pause message, so it is polled.
        runLooperUntil { outcomes().all { it.backgroundToRoot() == FullEventOutcomeStatus.STOPPED } }
        // A null clickItem means tapping a stopped outcome does nothing.
        assertTrue(outcomes().all { it.backgroundToRoot() == FullEventOutcomeStatus.STOPPED && it.clickItem() == null })
        assertTrue(snackTexts().contains("Event is paused"))
        // After the announcement the header holds exactly these two tabs.
        assertEquals(listOf("Match info", "Live video"), home.headerTabs().map { it.text.toString() })
    }

    @Test
    fun signedInUserWatchesTheEventsBroadcastInlineAndFullScreen() {
        val home = signedInHome()
        home.openLiveEvent()
        // The stream starts with the stand-in's first odds move, announced on the event's channel.
        runLooperUntil(30_000) { home.headerTabs().any { it.text == "Live video" } }
        home.headerTabs().first { it.text == "Live video" }.select()
        val video = { home.activity.findViewById<ViewGroup>(R.id.videoFragmentContainer) }
        // The player is attached only after the video fragment is set up, so the wait is for a
        // non-null player.
        runLooperUntil { video().findViewById<PlayerView>(R.id.playerView)?.player != null }

        // The stream url is the test server's main url, then streams/ and the event id 50001.
        val link = app.server.mainUrl() + "streams/50001.m3u8"
        assertEquals(link, video().findViewById<PlayerView>(R.id.playerView).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        video().findViewById<View>(R.id.fullScreen).performClick()
        // The full-screen tap only records the start, so the activity is built by hand from the
        // recorded intent.
        val full = Robolectric.buildActivity(VideoIntegrationActivity::class.java, shadowOf(home.activity).nextStartedActivity).setup().get()
        // Full screen must play the same stream url as the inline player.
        assertEquals(link, full.findViewById<PlayerView>(R.id.playerView).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
