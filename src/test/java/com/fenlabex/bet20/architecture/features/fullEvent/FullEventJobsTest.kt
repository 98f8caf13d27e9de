package com.fenlabex.bet20.architecture.features.fullEvent

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.TabLayoutWithCustomTextView
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.EpoxyEventModelModel_
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.TitleEpoxyModelModel_
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models.FullLeagueEpoxyModelModel_
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models.TitleEpoxyModelModel_ as LeagueTitle
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.guestHome
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import com.fenlabex.bet20.visibleTexts
import com.fenlabex.bet20.architecture.features.couponView.presentation.CouponView
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.EpoxyEventModel
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FullEventJobsTest {
    @get:Rule
    val app = StandInApp()

    private fun HomeActivity.models() =
        (findViewById<RecyclerView>(R.id.recyclerView).adapter as EpoxyControllerAdapter).copyOfModels

    private fun HomeActivity.titles() = models().filterIsInstance<TitleEpoxyModelModel_>().map { it.getTitle(this).toString() }

    private fun HomeActivity.outcomes() = models().filterIsInstance<EpoxyEventModelModel_>()

    private fun HomeActivity.tabs() = findViewById<TabLayoutWithCustomTextView>(R.id.marketTabLayout).let { t ->
        (0 until t.tabCount).map { t.getTabTextAt(it) }
    }

    @Test
    fun fullEventOfAMatchShowsItsMarketGroups() {
        val home = guestHome()
        home.navigationUtil.navigateToFullEventFragment(fabIsVisible = true, eventId = 50002)
        runLooperUntil { home.titles().isNotEmpty() }

        println("TABS " + home.tabs() + " TITLES " + home.titles() + " OUTCOMES " + home.outcomes().size)
        assertEquals(listOf("Main", "Totals"), home.tabs())
        assertEquals(listOf("1x2"), home.titles())
        assertEquals(3, home.outcomes().size)
    }

    private inline fun <reified T : View> View.all(): List<T> =
        (if (this is T) listOf(this) else emptyList()) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all<T>() } } ?: emptyList())

    @Test
    fun signedInUserAddsAnOutcomeToTheCoupon() {
        val home = signedInHome()
        home.activity.navigationUtil.navigateToFullEventFragment(fabIsVisible = true, eventId = 50002)
        runLooperUntil { home.activity.window.decorView.all<EpoxyEventModel>().isNotEmpty() }

        home.activity.window.decorView.all<EpoxyEventModel>().first().performClick()
        runLooperUntil { home.activity.window.decorView.all<CouponView>().any { c -> visibleTexts(c).any { it.startsWith("1 ") } } }

        val coupon = home.activity.window.decorView.all<CouponView>().flatMap { visibleTexts(it) }
        println("COUPON $coupon")
        assertTrue(coupon.any { it.startsWith("1 ") })
    }

    @Test
    fun statsTabOfAMatchWithStatisticsOpensTheWebView() {
        val home = guestHome()
        home.navigationUtil.navigateToFullEventFragment(fabIsVisible = true, eventId = 50002)
        val tabs = { home.findViewById<ViewGroup>(R.id.customActionBar).findViewById<TabLayout>(R.id.tabLayout) }
        runLooperUntil { (0 until tabs().tabCount).any { tabs().getTabAt(it)?.text == "Stats" } }

        (0 until tabs().tabCount).map { tabs().getTabAt(it)!! }.first { it.text == "Stats" }.select()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        runLooperUntil { nav.currentDestination?.label == "WebContentFragment" }

        assertEquals("WebContentFragment", nav.currentDestination?.label)
    }

    @Test
    fun fullLeagueShowsTheOutrightOfTheLeague() {
        val home = guestHome()
        home.navigationUtil.navigateToFullLeagueFragment(1001)
        runLooperUntil { home.models().isNotEmpty() }

        val models = home.models()
        println("LEAGUE " + models.map { it.javaClass.simpleName } + " " +
            models.filterIsInstance<LeagueTitle>().map { it.getTitle(home).toString() } + " " +
            models.filterIsInstance<FullLeagueEpoxyModelModel_>().map { it.getTitle(home).toString() + "@" + it.odds() })
        assertEquals(4, models.filterIsInstance<FullLeagueEpoxyModelModel_>().size)
    }
}
