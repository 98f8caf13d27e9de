package com.fenlabex.bet20.architecture.features.lists

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.StartScreen
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenlabex.network.model.response.events.EventStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.fenlabex.bet20.visibleTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SportsJourneyTest {
    @get:Rule
    val app = StandInApp()

    private fun guestHome(): HomeActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        StartScreen(start).awaitLeaving("SplashFragment")
        start.findViewById<View>(R.id.guestButton).performClick()
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    private fun HomeActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.currentDestination?.label?.toString()

    private fun HomeActivity.texts() = visibleTexts(window.decorView)

    /** Runs the main looper until [done] holds on the screen (the server answers on other threads). */
    private fun HomeActivity.await(timeoutMs: Long = 20_000, done: HomeActivity.() -> Boolean): HomeActivity {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (runCatching { done() }.getOrDefault(false)) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** The Epoxy models a list of the screen shows (its rows, laid out or not on Robolectric's small screen). */
    private fun HomeActivity.models(listId: Int) =
        ((findViewById<RecyclerView>(listId).adapter as EpoxyControllerAdapter).copyOfModels).map { it.javaClass.simpleName }

    private fun HomeActivity.eventRows(listId: Int) = models(listId).count { it == "EpoxyModelGroup" }

    @Test
    fun preMatchSportsAndALeaguesEventsLoadFromTheServer() {
        val home = guestHome()

        home.navigationUtil.navigateToPrematchFragment()
        home.await { models(R.id.recyclerLeaguesView).size == 3 }
        assertEquals("PrematchFragment", home.destination())
        assertEquals(List(3) { "SportDataModelModel_" }, home.models(R.id.recyclerLeaguesView))
        assertTrue("Football" in home.texts())

        home.navigationUtil.navigateToEventsFragment(EventStatus.LINE_ONLINE.id, "Premier League", 1, longArrayOf(1001))
        home.await { eventRows(R.id.event_list) == 2 }
        assertEquals("EventsFragment", home.destination())
        assertEquals(2, home.eventRows(R.id.event_list))
    }

    @Test
    fun liveTabListsTheLiveEventOfTheSport() {
        val home = guestHome()

        home.findViewById<View>(R.id.navigationLive).performClick()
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

        home.findViewById<EditText>(R.id.search).setText("Chelsea")
        home.await { eventRows(R.id.event_list) > 0 }

        assertEquals(1, home.eventRows(R.id.event_list))
        assertTrue("Premier League" in home.texts())
    }
}
