/*
 * Runs the whole app under Robolectric with StandInApp as a rule and walks the casino screens as a
 * person would: find a shown view by text or id, scroll lists until it is laid out, click it, then
 * run the looper until the next fragment or text appears. Helpers from the app test package give
 * the signed-in or guest home and its navigation state; the private helpers at the end find and
 * tap views. Server behaviour is switched per test through app.property, and when it is set
 * matters: set before sign-in, the account is suspended from the start; set after the casino
 * opens, only the later game session is refused. Started activities are read from Robolectric's
 * shadows, except GameActivity, which is built directly from the captured intent.
 */
package com.fenlabex.bet20.architecture.features.casino

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlabex.bet20.App
import com.fenlabex.bet20.DEPOSIT_DEEP_LINK_CASINO
import com.fenlabex.bet20.R
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.fingerTap
import com.fenlabex.bet20.databinding.DefaultDialogLayoutBinding
import com.livechatinc.inappchat.ChatWindowActivity
import com.fenlabex.bet20.clickable
import com.fenlabex.bet20.linkRequest
import com.fenlabex.bet20.architecture.features.casino.presentation.fragments.GameActivity
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.guestHome
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import com.fenlabex.bet20.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
    /**
     * The rule's property() switches server behaviour for the tests below.
     */
    @get:Rule
    val app = StandInApp()

    @Test
    fun guestTappingTheCasinoBannerIsSentToSignIn() {
        // A guest is not let into the casino: the banner tap starts StartActivity with
        // fromGuestSignIn set.
        val home = guestHome()
        home.tap(home.getString(R.string.casino), R.id.bannerHeader)
        // nextStartedActivity takes the intent off Robolectric's queue without launching the
        // activity.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("fromGuestSignIn", false))
    }

    @Test
    fun signedInUserOpensTheCasinoAndAGameStartsWithItsSessionUrl() {
        val home = signedInCasino()
        assertEquals("CasinoFragment", home.destination)

        home.activity.tap("Amber Reels")
        // The game is started for a result, so the casino later gets its result code back.
        val game = shadowOf(home.activity).nextStartedActivityForResult.intent
        assertEquals(GameActivity::class.java.name, game.component?.className)
        assertEquals("northlight:amber-reels", game.getStringExtra("identifier"))

        // Built from the captured intent so GameActivity sees the same extras; setup() takes it
        // through create, start and resume.
        val activity = Robolectric.buildActivity(GameActivity::class.java, game).setup().get()
        val web = activity.findViewById<android.webkit.WebView>(R.id.webView)
        // The page loads only after the session request answers, so the looper runs until a URL
        // has been set.
        runLooperUntil { shadowOf(web).lastLoadedUrl != null }
        // The loaded URL must carry the game identifier followed by a session query.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("games/northlight:amber-reels?session="))

        // The game page's deposit link closes the game with 994, and the casino opens the deposit.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, linkRequest("https://$DEPOSIT_DEEP_LINK_CASINO")))
        // Returning true above means the WebView does not load the link itself; the activity
        // finishes instead.
        assertTrue(activity.isFinishing)
        assertEquals(994, shadowOf(activity).resultCode)
        // The game's result is handed back by hand, since GameActivity was built directly and not
        // really started from the casino; the deposit screen must then be among the destinations
        // seen.
        val seen = home.visits("PaySessionLoaderFragment") { shadowOf(home.activity).receiveResult(game, 994, null) }
        assertTrue(seen.toString(), "PaySessionLoaderFragment" in seen)
    }

    @Test
    fun casinoHomeShowsTheTopCategoriesEachWithItsGames() {
        val casino = signedInCasino()
        // Waits for the last section's game so every section is bound before the texts are
        // compared.
        runLooperUntil { "Forest Fruits" in casino.texts }
        // Popular first (by its dev id), the top-categories chips, then every other top category with its own games.
        assertEquals(listOf("Popular", "Amber Reels", "Midsummer Spins", "Top categories", "Popular", "Slots", "Slots", "Amber Reels", "Forest Fruits"), casino.texts.drop(2))
        // Popular's "view all" opens its games by the dev id.
        casino.activity.tapViewAll("Popular")
        // The category opens only Popular's own games, so Forest Fruits must be absent.
        casino.await { it == "CategoryFragment" }
        runLooperUntil { "Midsummer Spins" in casino.texts }
        assertTrue(casino.texts.toString(), casino.texts.containsAll(listOf("Amber Reels", "Midsummer Spins")) && "Forest Fruits" !in casino.texts)
    }

    @Test
    fun slotsPageListsPopularGamesAndTheSlotCategoriesEachOpeningItsGames() {
        val casino = signedInCasino()
        // The slots entry is found by its view id, not by text.
        casino.activity.tapView { it.id == R.id.slots }
        casino.await { it == "CategoriesFragment" }
        // Waits for both the page title and a game, so the page and its popular list have loaded.
        runLooperUntil { "Slot games" in casino.texts && "Midsummer Spins" in casino.texts }
        // Slots lists the categories that are not live, with their game counts.
        assertTrue(casino.texts.toString(), casino.texts.containsAll(listOf("Popular", "2", "Slots", "4")) && "Live casino" !in casino.texts)
        // tap picks the first shown view with exactly this text, depth first.
        casino.activity.tap("Slots")
        casino.await { it == "CategoryFragment" }
        runLooperUntil { "Lucky Storks" in casino.texts }
        // All four of the category's games are listed, and the producer name Northlight Games must
        // also appear on the page.
        assertTrue(casino.texts.toString(), casino.texts.containsAll(listOf("Amber Reels", "Forest Fruits", "Midsummer Spins", "Lucky Storks", "Northlight Games")))
    }

    @Test
    fun liveCasinoPageListsTheLiveCategoriesAndItsPopularLiveGameOpensAsLive() {
        val casino = signedInCasino()
        casino.activity.tapView { it.id == R.id.live }
        casino.await { it == "CategoriesFragment" }
        runLooperUntil { "Harbour Roulette" in casino.texts }
        // The live page shows the live categories and none of the slot ones.
        assertTrue(casino.texts.toString(), casino.texts.containsAll(listOf(casino.activity.getString(R.string.liveGames), "Live casino", "Popular live")) && "Slots" !in casino.texts)
        casino.activity.tap("Harbour Roulette")
        val game = shadowOf(casino.activity).nextStartedActivityForResult.intent
        assertEquals("baltic-live:harbour-roulette", game.getStringExtra("identifier"))
        // getBooleanExtra defaults to false, so this passes only if the intent really sets has
        // live to true.
        assertTrue(game.getBooleanExtra("has live", false))
    }

    @Test
    fun gameWhoseSessionIsRefusedShowsTheErrorAndTryAgainStartsIt() {
        val casino = signedInCasino()
        casino.activity.tap("Amber Reels")
        val game = shadowOf(casino.activity).nextStartedActivityForResult.intent
        // The account is suspended after the app read it: the server refuses the game session with 403,
        // which handleRequest returns as an ApiResult.Error, so the game shows the generic error.
        app.property("standin.disabledStatusCode", "4")
        // GameActivity is built only now, after the switch, so its session request meets the
        // suspended account.
        val activity = Robolectric.buildActivity(GameActivity::class.java, game).setup().get()
        runLooperUntil { activity.getString(R.string.baseError) in visibleTexts(activity.window.decorView) }
        // Back to the normal state before retrying, so the second session request succeeds.
        app.property("standin.disabledStatusCode", "0")
        // Clicks the nearest clickable view around the try-again text.
        activity.tap(activity.getString(R.string.tryAgain))
        val web = activity.findViewById<android.webkit.WebView>(R.id.webView)
        runLooperUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("games/northlight:amber-reels?session="))
        // The error placeholder gives way to the loaded game.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.placeHolder).visibility)
        assertFalse(activity.getString(R.string.baseError) in visibleTexts(activity.window.decorView))
    }

    @Test
    fun searchFromTheCasinoFindsGamesByName() {
        val casino = signedInCasino()
        // The search entry opens CategoryFragment, which holds the search field.
        casino.activity.tapView { it.id == R.id.searchHolder }
        casino.await { it == "CategoryFragment" }
        val search = casino.activity.findViewById<EditText>(R.id.search)
        // A person taps the field and types: the field searches only while it has the focus.
        search.fingerTap()
        search.setText("fruit")
        runLooperUntil { "Forest Fruits" in casino.texts }
        // Only matching games remain: Forest Fruits is shown and Amber Reels is not.
        assertTrue(casino.texts.toString(), "Forest Fruits" in casino.texts)
        assertFalse("Amber Reels" in casino.texts)
    }

    @Test
    fun pickedProviderOpensItsGames() {
        val casino = signedInCasino()
        casino.activity.tapView { it.id == R.id.providers }
        casino.await { it == "ProvidersFragment" }
        // Waits for the producer list before tapping one of its names.
        runLooperUntil { "Baltic Live" in casino.texts }
        casino.activity.tap("Northlight Games")
        casino.await { it == "CategoryFragment" }
        runLooperUntil { "Lucky Storks" in casino.texts }
        assertTrue(casino.texts.toString(), casino.texts.containsAll(listOf("Northlight Games", "Amber Reels", "Forest Fruits", "Midsummer Spins")))
        // The other producer's live game must not be on this producer's page.
        assertFalse("Harbour Roulette" in casino.texts)
    }

    @Test
    fun suspendedAccountTappingAGameGetsTheBanDialogWithSupport() {
        // Set before sign-in, so the account is already suspended when the casino opens.
        app.property("standin.disabledStatusCode", "4")
        val casino = signedInCasino()
        casino.activity.tap("Amber Reels")
        // The tap shows a dialog tagged BanDialog instead of starting the game, so no activity may
        // be queued.
        runLooperUntil { casino.activity.supportFragmentManager.findFragmentByTag("BanDialog") != null }
        assertEquals(null, shadowOf(casino.activity).nextStartedActivity)
        // The dialog's view is bound to its layout binding so its title and buttons can be read.
        val dialog = DefaultDialogLayoutBinding.bind((casino.activity.supportFragmentManager.findFragmentByTag("BanDialog") as DialogFragment).requireView())
        assertEquals(casino.activity.getString(R.string.yourAccountIsSuspended), dialog.titleDialog.text.toString())
        // The dialog's no button is the support action: it must open the chat window.
        dialog.noButton.performClick()
        // peek leaves the intent queued, so the check below can still take it.
        runLooperUntil { shadowOf(casino.activity).peekNextStartedActivity() != null }
        assertEquals(ChatWindowActivity::class.java.name, shadowOf(casino.activity).nextStartedActivity.component?.className)
    }

    @Test
    fun casinoBlockedCountryHasNoCasinoBanner() {
        // Set before sign-in, so the lobby is built for ES, a country without the casino.
        app.property("standin.country", "ES")
        val home = signedInHome()
        val root = home.activity.window.decorView
        // Matches only a shown banner header whose text is the casino string.
        val casinoBanner = { v: View -> v.isShown && v.id == R.id.bannerHeader && (v as TextView).text == home.activity.getString(R.string.casino) }
        // The live banner comes with the promo blockers; then the whole lobby list scrolls by.
        runLooperUntil { root.find { it.isShown && it.id == R.id.liveItemBanner } != null }
        // Ends early only if the casino banner turns up; each round scrolls every list a step
        // further, so the whole lobby passes by.
        runLooperUntil(5_000) { root.find(casinoBanner) != null || scrollLists(root) }
        // After the whole lobby has passed, no casino banner may be shown.
        assertNull(root.find(casinoBanner))
    }

    /** anna's HomeActivity on the casino home, opened from the lobby banner. */
    private fun signedInCasino(): Home {
        val home = signedInHome()
        home.activity.tap(home.activity.getString(R.string.casino), R.id.bannerHeader)
        // Returns the Home once its destination is CasinoFragment.
        return home.await { it == "CasinoFragment" }
    }
}

/** Taps the header "view all" of the casino list section titled [header]. */
private fun Activity.tapViewAll(header: String) =
    tapView { it.id == R.id.viewAllText && (it.parent as View).find { h -> h.id == R.id.headerText && (h as TextView).text == header } != null }

/** Taps the view showing [text] (in a view with [id], if given; the lists scroll until it is laid out): the nearest view around it that listens to clicks. */
private fun Activity.tap(text: String, id: Int = View.NO_ID) =
    tapView { it is TextView && it.text.toString() == text && (id == View.NO_ID || it.id == id) }

/** Taps the first shown view that passes [test] (the lists scroll until one is laid out), or the nearest view around it that listens to clicks. */
private fun Activity.tapView(test: (View) -> Boolean) {
    val root = window.decorView
    // Only shown views count, so hidden views or views in hidden parents are skipped.
    val shown = { v: View -> v.isShown && test(v) }
    // scrollLists always gives false, so each round scrolls the lists again until a match is laid
    // out.
    runLooperUntil { root.find(shown) != null || scrollLists(root) }
    var level: View = root.find(shown)!!
    // Walks up the parents, so a text inside a list row clicks the row or other ancestor that
    // listens to clicks.
    while (true) {
        clickable(level)?.let { it.performClick(); return }
        level = level.parent as View
    }
}

/** The first view under this one, itself included, depth first, that passes [test]. */
internal fun View.find(test: (View) -> Boolean): View? {
    // Pre-order: the view itself is tested before its children, so an outer match wins over an
    // inner one.
    if (test(this)) return this
    // Children in index order; the first hit in any subtree ends the search.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
    return null
}

/** Scrolls every vertical list one step further; always false, so the caller keeps looking. */
private fun scrollLists(view: View): Boolean {
    // Only vertically scrolling RecyclerViews are scrolled, by 300 pixels, and their children are
    // not visited, so a list nested inside one is left alone; horizontal lists are searched
    // through like any other ViewGroup.
    if (view is RecyclerView && view.layoutManager?.canScrollVertically() == true) view.scrollBy(0, 300)
    else if (view is ViewGroup) for (i in 0 until view.childCount) scrollLists(view.getChildAt(i))
    return false
}
