/*
 * Walks the home shell and lobby as a user would. Guest and signed-in homes come from helpers,
 * content comes from the app's server, and each step waits on the main looper with runLooperUntil
 * before checking the screen. The view-tree helpers at the bottom build on each other. find
 * returns the first depth-first match and all collects every match. shown scrolls the visible
 * RecyclerViews until a match is laid out, and tap climbs from that match to the nearest clickable
 * view. Destinations are checked through the NavHostFragment controller's labels, and coupon state
 * through the CouponUseCase taken from Koin.
 */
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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlabex.bet20.signedInHome
import com.fenlabex.bet20.architecture.features.betslip.framesFollowTheClock
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.OutcomeView
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.LobbyLeagueModel
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.SportViewItem
import com.google.android.material.tabs.TabLayout
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.shadows.ShadowChoreographer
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

    /**
     * The nav controller of the NavHostFragment in navHostFragment; the cast assumes the activity
     * is a FragmentActivity.
     */
    private val Activity.nav: NavController
        get() = (
            (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
                .findFragmentById(R.id.navHostFragment) as NavHostFragment
            ).navController

    /**
     * The visible texts under the window's decor view, used to wait for server data to appear.
     */
    private fun Activity.texts() = visibleTexts(window.decorView)

    /** Goes back to the lobby and lets it lay its list out again. */
    private fun Activity.backToLobby() {
        nav.popBackStack()
        // Waits for both the label and a laid-out SportViewItem, because the destination changes
        // before the list is bound again.
        runLooperUntil { nav.currentDestination?.label == "LobbyFragment" && window.decorView.find { it is SportViewItem } != null }
    }

    @Test
    fun guestLobbyShowsServerEventsAndBottomBarSwitchesTabsButKeepsMyBetsForSignedIn() {
        val home = guestHome()
        // Ten seconds, longer than the default wait, for the lobby's first load.
        runLooperUntil(10_000) { "ATP Finals" in home.texts() }
        assertEquals("LobbyFragment", home.nav.currentDestination?.label)
        assertTrue(home.texts().containsAll(listOf("ATP Finals", "J. Sinner", "C. Alcaraz")))

        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Index 3 is the My Bets item, which the guest then tries to select.
        assertEquals(R.id.navigationMyBets, bar.menu.getItem(3).itemId)
        bar.selectedItemId = R.id.navigationLive
        // Never true: the looper runs a full second so the tab switch settles.
        runLooperUntil(1_000) { false }
        assertEquals("LiveFragment", home.nav.currentDestination?.label)
        bar.selectedItemId = R.id.navigationMyBets
        runLooperUntil(1_000) { false }
        assertEquals("LiveFragment", home.nav.currentDestination?.label)
        // The guest's My Bets selection is refused, and the bar stays on Live.
        assertEquals(R.id.navigationLive, bar.selectedItemId)
    }

    @Test
    fun aStoryTileOpensTheStoryViewerWhichPlaysItsStoriesAndClosesAfterTheLast() {
        val home = guestHome()
        runLooperUntil { "Derby day" in home.texts() }
        // The story carousel item holding the Derby day tile's text.
        val tile = home.window.decorView.find { it is StoriesCarouselViewItem && "Derby day" in visibleTexts(it) }!!
        framesFollowTheClock() // a slide's 5 s progress then takes 5 s of the looper's clock (else it ends in one step)
        clickable(tile)!!.performClick()
        val bar = home.findViewById<View>(R.id.bottomNavigationView)
        // The bar hides as soon as the click opens the viewer.
        assertEquals(View.GONE, bar.visibility)
        // Runs the pending fragment transaction now, so the viewer can be found in its container
        // at once.
        home.supportFragmentManager.executePendingTransactions()
        val viewer = { home.supportFragmentManager.findFragmentById(R.id.containerViewFragmentFullStory) }
        assertTrue(viewer() is FullStoryContainerFragment)
        runLooperUntil { "Arsenal v Liverpool" in home.texts() }
        assertTrue(home.texts().toString(), home.texts().containsAll(listOf("football", "Arsenal v Liverpool", "Live now", "event")))
        // The next story's texts appear without any tap once the slides run out.
        runLooperUntil { "Amber Reels" in home.texts() } // the next story follows the last slide
        assertTrue(home.texts().toString(), home.texts().containsAll(listOf("Amber Reels", "New game")))

        ShadowChoreographer.setPaused(false) // the last slide's progress and the close run on at once
        // Allows up to 40 000 of looper time for the remaining slides to play and the viewer to
        // close and give the bar back.
        runLooperUntil(40_000) { bar.visibility == View.VISIBLE && viewer() == null }
        assertEquals(View.VISIBLE, bar.visibility)
        assertNull(viewer())
        assertEquals("LobbyFragment", home.nav.currentDestination?.label)
    }

    @Test
    fun lobbyTopLeaguesLineCountAndForecastBannerOpenTheirScreens() {
        val home = guestHome()
        // The texts of the first SportViewItem, or an empty list before one is laid out.
        val sport = { home.window.decorView.find { it is SportViewItem }?.let { visibleTexts(it) }.orEmpty() }
        runLooperUntil { sport().any { it.endsWith(" events") } }
        // Requires a positive count: the pattern allows no leading zero, so 0 events fails.
        assertTrue("${sport()}", sport().any { Regex("[1-9]\\d* events").matches(it) }) // the line menu's count of pre-match events
        // Waits for a shown TabLayout before the third tab (index 2) is picked.
        runLooperUntil { home.window.decorView.find { it is TabLayout && it.isShown } != null }
        (home.window.decorView.find { it is TabLayout && it.isShown } as TabLayout).getTabAt(2)!!.select()
        // Waits, scrolling if needed, until the Liga ACB row is shown under the selected tab.
        home.shown { it is LobbyLeagueModel && "Liga ACB" in visibleTexts(it) }
        home.tap { it is LobbyLeagueModel && "Premier League" in visibleTexts(it) }
        runLooperUntil { home.nav.currentDestination?.label == "EventsFragment" }
        assertEquals("EventsFragment", home.nav.currentDestination?.label)
        home.backToLobby()

        home.tap { it is SportViewItem }
        runLooperUntil { home.nav.currentDestination?.label == "PrematchFragment" }
        assertEquals("PrematchFragment", home.nav.currentDestination?.label)
        home.backToLobby()

        // The banner header whose text is the forecast string; tap climbs to a clickable parent if
        // the header itself takes no clicks.
        home.tap { it.id == R.id.bannerHeader && (it as TextView).text == home.getString(R.string.forecast) }
        runLooperUntil { home.nav.currentDestination?.label == "ForecastFragment" }
        assertEquals("ForecastFragment", home.nav.currentDestination?.label)
    }

    @Test
    fun aTopLiveOutcomesOddsMoveWithTheSocketAndItGoesIntoTheCouponAndOutAgain() {
        val home = signedInHome()
        // The whole window, so outcome views in any list are read.
        val root = home.activity.window.decorView
        val coupons = getKoin().get<CouponUseCase>()
        val couponBar = home.activity.findViewById<View>(R.id.couponView)
        home.activity.shown { it is OutcomeView }
        // The odds text of every shown outcome view, in tree order.
        val odds = { root.all { it is OutcomeView && it.isShown }.map { it.findViewById<TextView>(R.id.fValue).text.toString() } }
        val before = odds()
        // Waits for the same number of outcomes to show different odds, so a change in how many
        // rows are shown cannot pass as a move.
        runLooperUntil(30_000) { odds().size == before.size && odds() != before } // the stand-in moves live odds every 10 s
        assertTrue("$before", odds() != before)

        // A click on the first shown outcome adds it to the coupon; the second click on the same
        // outcome below removes it.
        home.activity.shown { it is OutcomeView }.performClick()
        runLooperUntil { coupons.couponFlow.value?.betsCount == 1 && couponBar.isShown }
        assertEquals(1, coupons.couponFlow.value?.betsCount)
        // The bar's count text begins with the number of bets.
        assertTrue(couponBar.findViewById<TextView>(R.id.countTextView).text.startsWith("1 "))
        // Never true: a second of looper time before the second click.
        runLooperUntil(1_000) { false }
        home.activity.shown { it is OutcomeView }.performClick()
        runLooperUntil { coupons.couponFlow.value?.betsCount == 0 }
        assertEquals(0, coupons.couponFlow.value?.betsCount)
    }
}

/** The first shown view that passes [test]; when none is laid out, the lists go back to their top and scroll down until one is. */
private fun Activity.shown(test: (View) -> Boolean): View {
    // The whole decor view, so every shown list takes part.
    val root = window.decorView
    val lists = { root.all { it is RecyclerView && it.isShown }.map { it as RecyclerView } }
    // Lists go back to their top only when no match is laid out yet, so a visible match is not
    // scrolled away.
    if (root.find { it.isShown && test(it) } == null) lists().forEach { it.scrollToPosition(0) }
    // On each turn without a match, every list scrolls 300 px down. The lambda then returns false,
    // so the wait goes on until a match appears or its time runs out.
    runLooperUntil { root.find { it.isShown && test(it) } != null || lists().any { it.scrollBy(0, 300); false } }
    // The error lists the visible texts, so a failure shows what was on screen.
    return root.find { it.isShown && test(it) } ?: throw AssertionError("not shown in ${visibleTexts(root)}")
}

/** Taps the first shown view that passes [test] (see [shown]): the nearest view around it that listens to clicks. */
private fun Activity.tap(test: (View) -> Boolean) {
    var view = shown(test)
    // Climbs through the parents until clickable finds a view that takes clicks.
    while (clickable(view) == null) view = view.parent as View
    clickable(view)!!.performClick()
}

/**
 * Every view under and including this one that passes test, in depth-first order with each parent
 * before its children.
 */
private fun View.all(test: (View) -> Boolean): List<View> =
    (if (test(this)) listOf(this) else emptyList()) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(test) } } ?: emptyList())

/**
 * Depth-first search returning the first view that passes test: this view first, then each child
 * subtree in index order; null when none does.
 */
private fun View.find(test: (View) -> Boolean): View? {
    if (test(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
    return null
}
