/*
 * Robolectric tests of the More tab for a signed-in user. They check the entry list with the
 * balance, and that the VIP sport row passes its url and token flag to the web page. The file also
 * holds Home.more(), which opens More from the bottom bar and is shared by the other test files.
 */
package com.fenlabex.bet20.architecture.features.more

import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The More tab and the signed-in user's screens, from HomeActivity with anna's session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SignedInScreensTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun moreTabListsItsEntriesForASignedInUser() {
        val home = signedInHome().more()
        assertEquals("MoreFragment", home.destination)
        // The balance arrives after the rows, so the wait is on it.
        runLooperUntil { "€250" in home.texts }
        assertTrue(home.texts.toString(), home.texts.containsAll(listOf("Promotions", "VIP sport", "Forecast", "Settings", "€250")))
    }

    @Test
    fun vipSportOpensTheWebContentPageWithItsUrl() {
        val home = signedInHome().more()
        runLooperUntil(3_000) { false } // the More pager's tournament and VIP pages load first
        home.click(R.id.vipSportView).await { it == "WebContentFragment" }
        assertEquals("WebContentFragment", home.destination)
        val args = home.navController.currentBackStackEntry!!.arguments!!
        // The url argument keeps its {lang} placeholder, and useToken is set to true.
        assertEquals("{lang}/sport-vip-programs?webView=true", args.getString("url"))
        assertTrue(args.getBoolean("useToken"))
    }
}

/** Opens the More tab from the bottom bar (shared by the More job tests). */
internal fun Home.more() = click(R.id.navigationMore).await { it == "MoreFragment" }
