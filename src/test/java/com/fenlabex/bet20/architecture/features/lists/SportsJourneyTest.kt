/*
 * Drives the home activity under Robolectric through the sports lists: pre-match sports and a
 * league's events, the live tab, search, a reused event row's status, and the event-list
 * repository against a mock server. Each UI test starts from guestHome(), moves on through
 * navigationUtil or a click, then polls the main looper with await until the list has the expected
 * shape, and only then asserts, because the lists load asynchronously. The helpers read the nav
 * destination's label, the visible texts, and the class names in the Epoxy adapter's model copy.
 * The repository test first rebinds EventListService in Koin to a Retrofit client aimed at a
 * MockWebServer.
 */
package com.fenlabex.bet20.architecture.features.lists

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.fingerTap
import com.fenlabex.bet20.guestHome
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRequestData
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListService
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.retrofit.ApiResult
import kotlinx.coroutines.runBlocking
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData.EventStatusPresentation
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.EventItemView
import com.fenlabex.bet20.databinding.EventItemViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.fenlabex.bet20.visibleTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SportsJourneyTest {
    @get:Rule
    val app = StandInApp()

    /**
     * The label of the nav host's current destination, or null while none is set, so it can be
     * polled until it matches.
     */
    private fun HomeActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.currentDestination?.label?.toString()

    private fun HomeActivity.texts() = visibleTexts(window.decorView)

    /**
     * Runs the looper until the predicate, evaluated with this activity as receiver, holds, then
     * returns the activity so calls can be chained.
     */
    private fun HomeActivity.await(done: HomeActivity.() -> Boolean): HomeActivity = apply { runLooperUntil { done() } }

    /** The Epoxy models a list of the screen shows (its rows, laid out or not on Robolectric's small screen). */
    private fun HomeActivity.models(listId: Int) =
        ((findViewById<RecyclerView>(listId).adapter as EpoxyControllerAdapter).copyOfModels).map { it.javaClass.simpleName }

    /**
     * Each event row is one EpoxyModelGroup model, so this count ignores the list's other model
     * types.
     */
    private fun HomeActivity.eventRows(listId: Int) = models(listId).count { it == "EpoxyModelGroup" }

    @Test
    fun preMatchSportsAndALeaguesEventsLoadFromTheServer() {
        val home = guestHome()

        home.navigationUtil.navigateToPrematchFragment()
        // Polls first because the sports arrive asynchronously, and asserting at once could see
        // fewer than three models.
        home.await { models(R.id.recyclerLeaguesView).size == 3 }
        assertEquals("PrematchFragment", home.destination())
        assertEquals(List(3) { "SportDataModelModel_" }, home.models(R.id.recyclerLeaguesView))
        assertTrue("Football" in home.texts())

        // Opens the events list with the LINE_ONLINE status id, the title "Premier League", 1 and
        // the single id 1001.
        home.navigationUtil.navigateToEventsFragment(EventStatus.LINE_ONLINE.id, "Premier League", 1, longArrayOf(1001))
        home.await { eventRows(R.id.event_list) == 2 }
        assertEquals("EventsFragment", home.destination())
        assertEquals(2, home.eventRows(R.id.event_list))
    }

    @Test
    fun aRowReusedForACanceledEventShowsWhatANewRowShows() {
        val home = guestHome()
        // Pairs a row's visible texts with its status image's drawable, so two rows are compared
        // on both at once.
        fun shown(row: EventItemView) = visibleTexts(row) to EventItemViewBinding.bind(row).imgStatus.drawable
        // Set to STOPPED and then to DEAD, this row must end up like a new row set straight to
        // DEAD, so anything left over from STOPPED would show as a difference.
        val reused = EventItemView(home).apply { setEventStatus(EventStatusPresentation.STOPPED) }
        reused.setEventStatus(EventStatusPresentation.DEAD)
        assertEquals(shown(EventItemView(home).apply { setEventStatus(EventStatusPresentation.DEAD) }), shown(reused))
    }

    @Test
    fun liveTabListsTheLiveEventOfTheSport() {
        val home = guestHome()

        home.findViewById<View>(R.id.navigationLive).performClick()
        // Waits for any row because the live list loads after the tab switch.
        home.await { eventRows(R.id.event_list) > 0 }

        assertEquals("LiveFragment", home.destination())
        assertEquals(1, home.eventRows(R.id.event_list))
        assertTrue(home.texts().containsAll(listOf("Premier League", "Football")))
    }

    @Test
    fun searchFindsAnEventByATeam() {
        val home = guestHome()
        home.navigationUtil.navigateToSearchFragment(withAnimation = false)
        home.await { destination() == "SearchFragment" }

        val search = home.findViewById<EditText>(R.id.search)
        // A tap dispatched to the field, so it takes focus as it would for a user.
        search.fingerTap()
        assertTrue(search.isFocused)
        // Typing the team name starts the search, and its results arrive asynchronously.
        search.setText("Chelsea")
        home.await { eventRows(R.id.event_list) > 0 }

        assertEquals(1, home.eventRows(R.id.event_list))
        assertTrue("Premier League" in home.texts())
    }

    @Test
    fun answerWithAStatusButNoDataIsAnEmptyEventListAndNoOutrights() = runBlocking {
        // Two queued answers, one for getEventList and one for getOutrights, each a 200 whose data
        // is null.
        val server = statusOnlyServer(2)
        // Rebinds EventListService in Koin to a Retrofit client for the server's /api/ path before
        // the repository is created.
        loadKoinModules(module { single<EventListService> { platformApi(server.url("/api/").toString()) } })
        val repository = EventListRepository()

        // The cast fails unless a null data field still comes back as a Success, here with no
        // events.
        assertTrue((repository.getEventList(EventListRequestData()) as ApiResult.Success).value.events.isEmpty())
        // The repository also keeps the last list in eventListData, and that list is empty as
        // well.
        assertTrue(repository.eventListData!!.events.isEmpty())
        // For outrights the same kind of answer gives a Success whose leagues is null, not an
        // empty list.
        assertEquals(null, (repository.getOutrights("en") as ApiResult.Success).value.leagues)
        server.shutdown()
    }
}
