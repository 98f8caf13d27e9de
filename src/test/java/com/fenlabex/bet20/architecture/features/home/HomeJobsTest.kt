package com.fenlabex.bet20.architecture.features.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.StartScreen
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import java.time.Duration

/** The home shell and lobby, entered from the app's start as a user enters them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeJobsTest {
    @get:Rule
    val app = StandInApp()

    private fun startApp(): StartActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        StartScreen(start).awaitLeaving("SplashFragment")
        return start
    }

    private fun enterAsGuest(start: StartActivity = startApp()): HomeActivity {
        start.findViewById<View>(R.id.guestButton).performClick()
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    /** Runs the main looper (clock included) while the server answers on other threads. */
    private fun runUntil(timeoutMs: Long = 1_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private val Activity.nav: NavController
        get() = (
            (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
                .findFragmentById(R.id.navHostFragment) as NavHostFragment
            ).navController

    private fun Activity.texts() = visibleTexts(window.decorView)

    @Test
    fun guestLobbyShowsServerEventsAndBottomBarSwitchesTabsButKeepsMyBetsForSignedIn() {
        val home = enterAsGuest()
        runUntil(10_000) { "ATP Finals" in home.texts() }
        assertEquals("LobbyFragment", home.nav.currentDestination?.label)
        assertTrue(home.texts().containsAll(listOf("ATP Finals", "J. Sinner", "C. Alcaraz")))

        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(R.id.navigationMyBets, bar.menu.getItem(3).itemId)
        bar.selectedItemId = R.id.navigationLive
        runUntil { false }
        assertEquals("LiveFragment", home.nav.currentDestination?.label)
        bar.selectedItemId = R.id.navigationMyBets
        runUntil { false }
        assertEquals("LiveFragment", home.nav.currentDestination?.label)
        assertEquals(R.id.navigationLive, bar.selectedItemId)
    }
}
