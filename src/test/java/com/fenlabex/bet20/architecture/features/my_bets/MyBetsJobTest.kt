/*
 * Robolectric tests of My bets reached from HomeActivity. Bets are placed either through the slip
 * UI or straight through BetRepository, then My bets is opened from the bottom bar and read
 * through its Compose semantics tree. composeTexts reads whichever fragment is primary in the nav
 * host, so it follows the user from the list to the multibet detail or a sheet. Cash-out is driven
 * by synthetic touch events on the SwipeButton view. Balances are compared against the value
 * loaded before the bet, and every wait uses runLooperUntil, because server and socket updates
 * land on the main looper.
 */
package com.fenlabex.bet20.architecture.features.my_bets

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.fenlabex.bet20.App
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.architecture.features.betslip.balance
import com.fenlabex.bet20.architecture.features.betslip.loadedBalance
import com.fenlabex.bet20.architecture.features.betslip.composeNodes
import com.fenlabex.bet20.architecture.features.betslip.find
import com.fenlabex.bet20.architecture.features.betslip.framesFollowTheClock
import com.fenlabex.bet20.architecture.features.betslip.slipWithStake
import com.fenlabex.bet20.architecture.features.betslip.subtree
import com.fenlabex.bet20.architecture.features.betslip.tapText
import com.fenlabex.bet20.architecture.features.betslip.data.bet.BetRepository
import com.fenlabex.bet20.architecture.features.betslip.texts
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.SwipeButton
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.model.request.bet.BetRequestDataModel
import com.fenlabex.network.model.request.bet.MakeBetRequestDataModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MyBetsJobTest {
    @get:Rule
    val app = StandInApp()

    /**
     * Null while the nav host has no primary fragment or that fragment has no view.
     */
    private val Home.screen: View? get() = navHost.childFragmentManager.primaryNavigationFragment?.view

    /** The texts of the current Compose screen (my bets, multibet detail), read from its semantics tree. */
    private fun Home.composeTexts(): List<String> = composeNodes(screen).flatMap { it.texts }

    /**
     * One gesture on a single timestamp at mid-height: down at x 10, ten moves to each tenth of
     * the width less one, and up at width - 1. With a width of 500 the moves go to 49, 99 … 499,
     * keeping every point inside the view.
     */
    private fun SwipeButton.swipeRight() {
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) = dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, height / 2f, 0))
        send(MotionEvent.ACTION_DOWN, 10f)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, width * it / 10f - 1) }
        send(MotionEvent.ACTION_UP, width - 1f)
    }

    /** Places a bet of 10 on [events] from the slip and opens My bets from the bottom bar, waiting for the bet to be listed. */
    private fun Home.myBetsWithBetOn(vararg events: Long): Home {
        slipWithStake("10", events = events.toList())
        activity.findViewById<View>(R.id.placeBetButton).performClick()
        // The slip screen is left once the bet is accepted.
        await { it != "BetFragment" }
        return myBets()
    }

    /** Opens My bets from the bottom bar and waits for a bet to be listed. */
    private fun Home.myBets(): Home {
        // Setting selectedItemId selects the tab through the bar's item selection, as a tap on it
        // would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationMyBets
        await { it == "MyBetsFragment" }
        assertEquals("MyBetsFragment", destination)
        // Bet cards carry an "ID:" text, so its presence means at least one bet is listed.
        runLooperUntil { composeTexts().any { "ID:" in it } }
        assertTrue("my bets: ${composeTexts()}", composeTexts().any { "ID:" in it })
        return this
    }

    @Test
    fun placedBetIsListedInMyBetsAndCashedOutBySwipe() {
        val home = signedInHome()
        val before = loadedBalance()
        home.myBetsWithBetOn(50002L)
        assertTrue("my bets: ${home.composeTexts()}", home.composeTexts().any { "Chelsea" in it })
        // The stake of 10 leaves the balance; the 0.01 tolerance allows for float rounding.
        runLooperUntil { Math.abs(balance() - (before - 10f)) < 0.01f }

        // Waits until the SwipeButton is laid out with a width, since swipeRight moves in
        // fractions of it.
        runLooperUntil { home.composeTexts(); (find(SwipeButton::class.java, home.activity.window.decorView)?.width ?: 0) > 0 }
        val swipe = find(SwipeButton::class.java, home.activity.window.decorView)
        assertTrue("cash-out offer: ${home.composeTexts()}", swipe != null)
        swipe!!.swipeRight()
        val cashedOut = home.activity.getString(R.string.betStatusCashouted)
        runLooperUntil { cashedOut in home.composeTexts() }
        assertTrue("after the swipe: ${home.composeTexts()}", cashedOut in home.composeTexts())
        // The offer (95% of the stake while the pre-match odds stand) comes back to the balance shown
        // in the action bar, from account-balance-changed on the user's socket channel.
        val shown = formatAmount(before - 10f + 9.5f, "EUR")
        // For example, a balance of 250 before the bet must read formatAmount(249.5f, "EUR"), that
        // is 250 - 10 + 9.5.
        runLooperUntil { shown in home.composeTexts() }
        assertTrue("balance after the cash-out, $shown: ${home.composeTexts()}", shown in home.composeTexts())
    }

    /** Places singles of 1 on [odds] (the first that is current) of the home win of [event] as the slip's bet call does. */
    private fun placeSingles(count: Int, event: Long, vararg odds: Float) = assertTrue(odds.any { o ->
        val bets = List(count) { BetRequestDataModel(event, 0, 1, 1, o, 1, stake = 1f, specifiers = "", freebetId = null) }
        // makeBetSingle suspends, so runBlocking waits for its answer on the test thread.
        runBlocking { BetRepository().makeBetSingle(MakeBetRequestDataModel(bets, "en", "android", null)) }?.data?.wrongBets.isNullOrEmpty()
    })

    @Test
    fun historyOfMoreThanAPageListsEveryBetAsItIsScrolled() {
        val home = signedInHome()
        // 21 singles are more than one page of history.
        placeSingles(21, 50002L, 1.6f)
        home.myBets()
        val ids = mutableSetOf<String>()
        // Scrolls to every second index from 0 to 22, past the 21 bets, so later pages load as the
        // list nears its end. The ids go into a set, so a bet seen at two stops counts once.
        for (i in 0..22 step 2) {
            val list = composeNodes(home.screen).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            // An index past the items loaded so far can make the scroll action throw; runCatching
            // lets the loop go on to the next stop.
            runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(i) }
            // Idles 400 ms so a requested page can arrive and compose before the texts are read.
            runLooperUntil(400) { false }
            ids += home.composeTexts().filter { it.startsWith("ID:") }
        }
        assertEquals("bets seen: $ids", 21, ids.size)
    }

    @Test
    fun liveBetsCashOutOfferFollowsTheUsersCashOutChannel() {
        val home = signedInHome()
        // My bets takes its cash-out channel's user id as it opens: until the user's info (and balance) loads, that is #0.
        loadedBalance()
        // The stand-in's live odds of Arsenal's win alternate between 1.85 and 1.78 at each tick.
        placeSingles(1, 50001L, 1.85f, 1.78f)
        home.myBets()
        // The offer is read from the SwipeButton's amountText, so the wait is for that view to be
        // laid out.
        runLooperUntil { (find(SwipeButton::class.java, home.activity.window.decorView)?.width ?: 0) > 0 }
        val amount = { find(SwipeButton::class.java, home.activity.window.decorView)!!.findViewById<TextView>(R.id.amountText).text.toString() }
        val first = amount()
        // Allows up to 25 seconds for an odds tick to change the offer.
        runLooperUntil(25_000) { amount() != first }
        assertNotEquals(first, amount())
        // Both the first offer and the later one must be among 0.91, 0.95 and 0.99, formatted in
        // EUR for the stake of 1.
        assertTrue("offers: $first, ${amount()}", listOf(0.91f, 0.95f, 0.99f).map { formatAmount(it, "EUR") }.containsAll(listOf(first, amount())))
    }

    @Test
    fun multiBetOpensItsDetailWithBothLegs() {
        val home = signedInHome().myBetsWithBetOn(50002L, 50003L)
        // The bet card is the first clickable node whose subtree holds an "ID:" text.
        val card = composeNodes(home.screen).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && subtree(node).any { n -> n.texts.any { "ID:" in it } }
        }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        home.await { it == "MultibetFragment" }
        assertEquals("MultibetFragment", home.destination)
        // The detail is read once the second leg's text is present.
        runLooperUntil { home.composeTexts().any { "Chelsea - Everton" in it } }
        val detail = home.composeTexts()
        assertTrue("detail: $detail", "2 Outcomes:" in detail && "RFS - Valmiera" in detail && "Chelsea - Everton" in detail)
    }

    @Test
    fun shareOfAListedBetHandsItsLinkToTheShareSheet() {
        val home = signedInHome().myBetsWithBetOn(50002L)
        // Beside the cash-out offer the share button shows only its icon.
        composeNodes(home.screen).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.isNotEmpty() && subtree(node).all { it.texts.isEmpty() }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        home.await { it == "BetShareDialog" }
        assertEquals("BetShareDialog", home.destination)
        // The share sheet is the nav host's last child fragment; its view holds the Compose
        // content that tapText searches.
        val sheet = home.navHost.childFragmentManager.fragments.last().view
        runLooperUntil { composeNodes(sheet).isNotEmpty() }
        tapText(sheet, home.activity.getString(R.string.share))
        runLooperUntil { shadowOf(home.activity).peekNextStartedActivity() != null }
        // The share tap starts a chooser. Its EXTRA_INTENT holds the send intent, and that
        // intent's EXTRA_TEXT is the link.
        val link = shadowOf(home.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue("shared link: $link", link!!.contains("/coupon/"))
    }

    @Test
    fun statusFilterDialogShowsOnlyBetsOfTheChosenStatus() {
        val home = signedInHome().myBetsWithBetOn(50002L)
        framesFollowTheClock()
        // The filter icon is the last icon of the action bar.
        val icons = composeNodes(home.screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts.isEmpty() && it.children.isEmpty() }
        // The top of the highest icon. Icons within 20 px of it form the action bar row, and the
        // rightmost of them is tapped.
        val top = icons.minOf { it.boundsInRoot.top }
        icons.filter { it.boundsInRoot.top < top + 20 }.maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!.invoke()
        val filter = home.navHost.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // The filter dialog is a child of the My bets fragment's own fragment manager, not of the
        // nav host.
        runLooperUntil { (filter.fragments.lastOrNull() as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
        val dialog = (filter.fragments.last() as androidx.fragment.app.DialogFragment).dialog!!
        dialog.findViewById<View>(R.id.itemCashouted).performClick()
        com.fenlabex.bet20.clickable(dialog.findViewById(R.id.yesButton))!!.performClick()
        // The only listed bet is open, so the cashed-out filter must leave no "ID:" line.
        runLooperUntil { home.composeTexts().none { "ID:" in it } }
        assertFalse("cashed-out filter: ${home.composeTexts()}", home.composeTexts().any { "ID:" in it })
    }
}
