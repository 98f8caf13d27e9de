package com.fenlabex.bet20.architecture.features.casino

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlabex.bet20.App
import com.fenlabex.bet20.DEPOSIT_DEEP_LINK_CASINO
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.clickable
import com.fenlabex.bet20.linkRequest
import com.fenlabex.bet20.architecture.features.casino.presentation.fragments.GameActivity
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.guestHome
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The casino reached from the lobby's casino banner, as a guest and as anna, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CasinoJourneyTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun guestTappingTheCasinoBannerIsSentToSignIn() {
        val home = guestHome()
        home.tap(home.getString(R.string.casino), R.id.bannerHeader)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("fromGuestSignIn", false))
    }

    @Test
    fun signedInUserOpensTheCasinoAndAGameStartsWithItsSessionUrl() {
        val home = signedInHome()
        home.activity.tap(home.activity.getString(R.string.casino), R.id.bannerHeader)
        home.await { it == "CasinoFragment" }
        assertEquals("CasinoFragment", home.destination)

        home.activity.tap("Amber Reels")
        val game = shadowOf(home.activity).nextStartedActivityForResult.intent
        assertEquals(GameActivity::class.java.name, game.component?.className)
        assertEquals("northlight:amber-reels", game.getStringExtra("identifier"))

        val activity = Robolectric.buildActivity(GameActivity::class.java, game).setup().get()
        val web = activity.findViewById<android.webkit.WebView>(R.id.webView)
        runLooperUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("games/northlight:amber-reels?session="))

        // The game page's deposit link closes the game with 994, and the casino opens the deposit.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, linkRequest("https://$DEPOSIT_DEEP_LINK_CASINO")))
        assertTrue(activity.isFinishing)
        assertEquals(994, shadowOf(activity).resultCode)
        shadowOf(home.activity).receiveResult(game, 994, null)
        home.await { it == "PaySessionLoaderFragment" }
        assertEquals("PaySessionLoaderFragment", home.destination)
    }
}

/** Taps the view showing [text] (in a view with [id], if given; the lists scroll until it is laid out): the nearest view around it that listens to clicks. */
private fun Activity.tap(text: String, id: Int = View.NO_ID) {
    val root = window.decorView
    runLooperUntil { find(root, text, id) != null || scrollLists(root) }
    var level: View = find(root, text, id)!!
    while (true) {
        clickable(level)?.let { it.performClick(); return }
        level = level.parent as View
    }
}

private fun find(view: View, text: String, id: Int): View? {
    if (view.visibility != View.VISIBLE) return null
    if (view is TextView && view.text.toString() == text && (id == View.NO_ID || view.id == id)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text, id)?.let { return it }
    return null
}

/** Scrolls every vertical list one step further; always false, so the caller keeps looking. */
private fun scrollLists(view: View): Boolean {
    if (view is RecyclerView && view.layoutManager?.canScrollVertically() == true) view.scrollBy(0, 300)
    else if (view is ViewGroup) for (i in 0 until view.childCount) scrollLists(view.getChildAt(i))
    return false
}
