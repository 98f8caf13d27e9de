package com.fenlabex.bet20.architecture.features.home

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.clickable
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.StoriesCarouselViewItem
import com.fenlabex.bet20.architecture.features.stories.presentation.FullStoryContainerFragment
import android.view.View
import android.view.ViewGroup
import com.fenlabex.bet20.guestHome
import com.fenlabex.bet20.runLooperUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import com.fenlabex.bet20.visibleTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home shell and lobby, entered from the app's start as a user enters them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeJobsTest {
    @get:Rule
    val app = StandInApp()

    private val Activity.nav: NavController
        get() = (
            (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
                .findFragmentById(R.id.navHostFragment) as NavHostFragment
            ).navController

    private fun Activity.texts() = visibleTexts(window.decorView)

    @Test
    fun guestLobbyShowsServerEventsAndBottomBarSwitchesTabsButKeepsMyBetsForSignedIn() {
        val home = guestHome()
        runLooperUntil(10_000) { "ATP Finals" in home.texts() }
        assertEquals("LobbyFragment", home.nav.currentDestination?.label)
        assertTrue(home.texts().containsAll(listOf("ATP Finals", "J. Sinner", "C. Alcaraz")))

        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(R.id.navigationMyBets, bar.menu.getItem(3).itemId)
        bar.selectedItemId = R.id.navigationLive
        runLooperUntil(1_000) { false }
        assertEquals("LiveFragment", home.nav.currentDestination?.label)
        bar.selectedItemId = R.id.navigationMyBets
        runLooperUntil(1_000) { false }
        assertEquals("LiveFragment", home.nav.currentDestination?.label)
        assertEquals(R.id.navigationLive, bar.selectedItemId)
    }

    @Test
    fun aStoryTileOpensTheStoryViewerWhichPlaysItsStoriesAndClosesAfterTheLast() {
        val home = guestHome()
        runLooperUntil { "Derby day" in home.texts() }
        val tile = home.window.decorView.find { it is StoriesCarouselViewItem && "Derby day" in visibleTexts(it) }!!
        clickable(tile)!!.performClick()
        val bar = home.findViewById<View>(R.id.bottomNavigationView)
        assertEquals(View.GONE, bar.visibility)
        home.supportFragmentManager.executePendingTransactions()
        val viewer = { home.supportFragmentManager.findFragmentById(R.id.containerViewFragmentFullStory) }
        assertTrue(viewer() is FullStoryContainerFragment)

        runLooperUntil { bar.visibility == View.VISIBLE && viewer() == null }
        assertEquals(View.VISIBLE, bar.visibility)
        assertNull(viewer())
        assertEquals("LobbyFragment", home.nav.currentDestination?.label)
    }
}

private fun View.find(test: (View) -> Boolean): View? {
    if (test(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
    return null
}
