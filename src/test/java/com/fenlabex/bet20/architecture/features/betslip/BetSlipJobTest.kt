/*
 * Robolectric tests drive the bet slip the way a user does, against the server run by the
 * StandInApp rule. Each test adds selections through CouponUseCase, opens the slip from the coupon
 * bar and types a stake, then taps Place bet, a bin, share, a bonus stake or the fast-bet panel.
 * Results are checked on screen, in the use cases' flows, in CouponRepository and BetRepository
 * answers, and in the Koin-held balance. Coupon, socket and network answers arrive on the main
 * looper, so most steps poll with runLooperUntil before they assert. The top-level helpers read
 * Compose semantics and View trees by text and type, since several parts of the slip are Compose
 * content inside Views.
 */
package com.fenlabex.bet20.architecture.features.betslip

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.fenlabex.bet20.App
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.clickable
import com.fenlabex.bet20.architecture.features.betslip.data.bet.BetRepository
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.utils.STRATEGY_TYPE_BET
import com.fenlabex.bet20.architecture.features.betslip.presentation.utils.calculateBet
import com.fenlabex.network.model.response.configurations.ConfigTax
import com.fenlabex.socket.domain.model.payload.CouponStatusPayload
import com.fenlabex.bet20.architecture.features.betslip.presentation.FastBetDialog
import com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem.StakeBonusItemView
import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.bet20.architecture.core.view.dialogs.DeleteBetDialog
import com.fenlabex.preferences.AppPrefs
import org.robolectric.Shadows.shadowOf
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.visibleTexts
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.bet20.signedInHome
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.CouponBetShareLinkUseCase
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.network.retrofit.ApiResult
import android.content.Intent
import android.net.Uri
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.UserBalanceWithBonusBalanceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The semantics nodes of the Compose content of [view] (a ComposeView), depth first; empty until it is composed. */
@OptIn(ExperimentalComposeUiApi::class)
internal fun composeNodes(view: View?): List<SemanticsNode> {
    // The group's first child must implement ViewRootForTest, as composed content does. A null
    // view, a group with no children or any other child gives an empty list instead of throwing.
    val root = (view as? ViewGroup)?.takeIf { it.childCount > 0 }?.getChildAt(0) as? ViewRootForTest ?: return emptyList()
    // Pending changes are measured and laid out first, so the semantics tree matches the latest
    // composition rather than a stale one.
    root.measureAndLayoutForTest()
    // The unmerged tree keeps each Text node separate, so texts and click actions can be matched
    // at their own level instead of being folded into a clickable parent.
    return subtree(root.semanticsOwner.unmergedRootSemanticsNode)
}

/**
 * Pre-order: the node comes first, then each child's subtree in index order. A later entry is
 * therefore deeper or further along, which tapText relies on when it takes the last match.
 */
internal fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::subtree)

/**
 * Only the node's own Text property, unmerged, turned into plain strings; a node without text
 * gives an empty list.
 */
internal val SemanticsNode.texts: List<String> get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Taps the innermost clickable node of [view] that shows [text], as a finger on that text would. */
internal fun tapText(view: View?, text: String) {
    // Among clickable nodes whose subtree shows the text, the last in pre-order is the innermost
    // or latest one. So a clickable label inside a clickable card gets the tap, not the card. last
    // throws when nothing matches, and the !! throws if the OnClick has no action.
    composeNodes(view).last { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && subtree(node).any { text in it.texts } }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** The first shown view of [type] under [from], depth first. */
internal fun <T : View> find(type: Class<T>, from: View): T? {
    // isShown needs the view and every ancestor to be visible and attached, so hidden or detached
    // rows never match.
    if (type.isInstance(from) && from.isShown) return type.cast(from)
    // Children are searched in index order and the first hit returns at once. A hidden parent is
    // still walked, but nothing under it can pass isShown.
    if (from is ViewGroup) for (i in 0 until from.childCount) find(type, from.getChildAt(i))?.let { return it }
    return null
}

/**
 * Lets frames come only as the looper's clock moves on (runLooperUntil). Unpaused, Robolectric runs a
 * frame for every vsync at once and moves its clock with it, so an endless animation (the Lottie of
 * the paged lists' empty placeholder) keeps the looper's idle() from ever returning.
 */
internal fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

/**
 * Blocks the test thread on the manager's suspend getter, so it can be polled from runLooperUntil
 * conditions.
 */
internal fun balance(): Float = runBlocking { getKoin().get<UserBalanceWithBonusBalanceManager>().getBalanceWithBonusBalance() }

/** The balance once the app has loaded the user's info (0 until then; a slow machine may not be there yet). */
internal fun loadedBalance(): Float = runLooperUntil { balance() != 0f }.let { balance() }

/** Adds the home win of [events] (pre-match: the stand-in moves live odds every few seconds) to the coupon as the event screens do, one after another, opens the slip from the coupon bar, picks the Singles or Multi bet tab and types [stake]. */
internal fun Home.slipWithStake(stake: String, events: List<Long> = listOf(50002L)): Home {
    // Adds go straight through the use case rather than through taps on event screens.
    val coupons = getKoin().get<CouponUseCase>()
    // One at a time, as a person taps them: each add refetches the coupon, and refetches sent back to back
    // may answer out of order (the older, shorter coupon last).
    events.forEachIndexed { added, event ->
        runBlocking { coupons.addCoupon(CouponAddRequestData(eventId = event, marketId = 1, outcomeId = 1)) }
        // The next add waits until the count reaches added + 1; with three events the waits are
        // for 1, then 2, then 3.
        runLooperUntil { coupons.couponFlow.value?.betsCount == added + 1 }
    }
    val bar = activity.findViewById<View>(R.id.couponView)
    // The bar counts the activity's own copy of the coupon, which its tap reads.
    runLooperUntil { bar.isShown && coupons.couponFlow.value?.betsCount == events.size && bar.findViewById<TextView>(R.id.countTextView).text.startsWith("${events.size} ") }
    // If the count never arrived, the failure message carries the use case's critical-error state.
    assertEquals("coupon: ${coupons.isCriticalErrorFlow().value}", events.size, coupons.couponFlow.value?.betsCount)
    assertTrue("coupon bar", bar.isShown)
    // The tap goes to the bar's couponLayout child, not to the bar view itself.
    bar.findViewById<View>(R.id.couponLayout).performClick()
    // await is given a test on the current destination's name; the slip counts as open once that
    // name is BetFragment.
    await { it == "BetFragment" }
    assertEquals("BetFragment", destination)
    // The user picks Singles for one selection (the slip opens on Multi bet, which needs two), Multi bet for more.
    val tabs = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
    tabs.getTabAt(if (events.size == 1) 0 else 1)!!.select()
    // findViewById returns the first amountEditText in the activity's hierarchy. The text is set
    // raw, so forms such as 10,0 reach the app's own parsing.
    activity.findViewById<EditText>(R.id.amountEditText).setText(stake)
    // The condition never holds, so this only lets up to 500 ms of looper time pass, letting the
    // stake's watchers and recalculation run before the caller taps.
    runLooperUntil(500) { false }
    return this
}

/**
 * Robolectric creates a new App for each test method, so state fetched with getKoin belongs to
 * that test alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BetSlipJobTest {
    /**
     * Kotlin keeps the backing field private, so the rule is exposed through its getter as JUnit
     * requires. Its property calls must come before the home is built.
     */
    @get:Rule
    val app = StandInApp()

    @Test
    fun singleBetAboveTheBalanceIsRefusedThenAnAffordableOneIsPlacedAndCharged() {
        val home = signedInHome()
        val before = loadedBalance()
        // The stake of 1000000 must exceed the loaded balance, or the refusal path below never
        // runs.
        home.slipWithStake("1000000")

        home.activity.findViewById<View>(R.id.placeBetButton).performClick()
        val message = home.activity.findViewById<TextView>(R.id.amountMsgTextView)
        // The refusal shows as the goToDeposit text in the amount message, not as a dialog or
        // navigation.
        runLooperUntil { message.text.toString() == home.activity.getString(R.string.goToDeposit) }
        assertEquals(home.activity.getString(R.string.goToDeposit), message.text.toString())
        // A balance unchanged within 0.001 shows the refused bet charged nothing.
        assertEquals(before, balance(), 0.001f)

        // The same open slip gets the new stake of 10, so recovery after a refusal is exercised.
        // placesAndCharges10 then expects before - 10.
        home.activity.findViewById<EditText>(R.id.amountEditText).setText("10")
        home.placesAndCharges10(before)
    }

    @Test
    fun singleBetTypedWithADecimalCommaIsPlacedAndCharged() {
        val home = signedInHome()
        val before = loadedBalance()
        // The comma form must be read as 10, because placesAndCharges10 checks a charge of exactly
        // 10.
        home.slipWithStake("10,0")
        home.placesAndCharges10(before)
    }

    @Test
    fun couponStatusWithoutRejectCodeWhileTheCouponIsStillProcessingKeepsWaitingAndEndsAccepted() {
        // The property is set before signedInHome so the server sees it for this test; 4000 ms
        // outlasts the 1,500 ms wait below.
        app.property("standin.betAcceptMs", "4000")
        signedInHome()
        loadedBalance()
        val coupons = getKoin().get<CouponUseCase>()
        // The use case's initial coupon must be non-null before anything is added to it.
        runLooperUntil { coupons.couponFlow.value != null }
        runBlocking { coupons.addCoupon(CouponAddRequestData(eventId = 50002L, marketId = 1, outcomeId = 1)) }
        runLooperUntil { coupons.couponFlow.value?.betsCount == 1 }
        val bets = getKoin().get<BetUseCase>()
        val entry = coupons.couponFlow.value!!.bets!!.first()
        // A single bet of 10 on that entry is placed through the use case directly, bypassing the
        // slip screen.
        runBlocking { bets.makeBetSingle(listOf(entry), entry.eventId, 10f, entry.eventType, null, null) }
        // An early coupon-status on the socket, without a reject code, while the stand-in still answers "processing".
        bets.placeBet(CouponStatusPayload(emptyList(), 0, null, null))
        // 1,500 ms falls inside the 4000 ms window, so the status without a reject code must not
        // end processing early.
        runLooperUntil(1_500) { false }
        assertEquals(BetUseCase.ProcessingState.IN_PROCESS, bets.betProcessingFlow.value)
        // A null snack message means neither an error nor a result has been shown yet.
        assertEquals(null, bets.snackMessageFlow.value)
        runLooperUntil { bets.betProcessingFlow.value == BetUseCase.ProcessingState.SUCCESS_FINISHED }
        assertEquals(BetUseCase.ProcessingState.SUCCESS_FINISHED, bets.betProcessingFlow.value)
    }

    @Test
    fun betTaxOfABoostedMultiBetShowsTheStakeTyped() {
        // The outcome ids come from the index, so they are 0 and 1, with odds 2 and 1.5.
        val outcomes = listOf(2f, 1.5f).mapIndexed { i, odds ->
            OutcomePresentationModel(i.toLong(), 0, OutcomePresentationModel.StaticData(1, "", "", false, false, false, false), null, "",
                OutcomePresentationModel.Odd(odds, odds, OutcomePresentationModel.Odd.OddStatus.USUAL, true),
                OutcomePresentationModel.OutcomeStatus.ACTIVE_LINE, false, false, false, false, false, null, null, null)
        }
        // minOddWhenTaxApplied of 1 lies below the combined odds, so this tax applies to the bet.
        val tax = ConfigTax(enabled = true, strategyType = STRATEGY_TYPE_BET, winTaxPercent = 10f, exciseTaxPercent = 5f, minOddWhenTaxApplied = 1f)
        // Odds 3.0 and a boost of x1.5: the win would be 45, the stake stays 10.
        val stake = calculateBet(outcomes.first(), outcomes, "10", true, 1.5f, null, tax, "EUR", 100f)
        // The cast fails the test if the strategy gives another taxes model. The shown stake must
        // be the typed 10 formatted in EUR, unchanged by the boost and the taxes.
        assertEquals(formatAmount(10f, "EUR"), (stake.taxesCalculate as TaxesPresentationModel.BetAndWinTaxPresentationModel).yourStakeValue)
    }

    /** Taps Place bet: the slip closes on the accepted coupon and the balance is charged the stake of 10. */
    private fun Home.placesAndCharges10(before: Float) {
        activity.findViewById<View>(R.id.placeBetButton).performClick()
        // Any destination other than BetFragment counts as the slip having closed.
        await { it != "BetFragment" }
        assertTrue("slip closes on the accepted coupon: $destination", destination != "BetFragment")
        // The balance is polled on its own because the charge can land after the slip closes. A
        // balance of 250 must reach 240 within 0.01.
        runLooperUntil { Math.abs(balance() - (before - 10f)) < 0.01f }
        assertEquals(before - 10f, balance(), 0.01f)
    }

    @Test
    fun multiBetOnThreeEventsShowsTheComboBoostAndItsRulesAndIsPlacedAsOneStake() {
        val home = signedInHome()
        val before = loadedBalance()
        home.slipWithStake("10", events = listOf(50002L, 50003L, 50004L))
        // Three selections of odds 1.2 to 10 reach the stand-in's first boost step (x1.05).
        val bar = home.activity.findViewById<View>(R.id.comboBoostView)
        // The boost label lives in the Compose content of comboBoostView, so it is read through
        // semantics rather than View text.
        runLooperUntil { composeNodes(bar).any { "x1.05" in it.texts } }
        assertTrue("boost: ${composeNodes(bar).flatMap { it.texts }}", composeNodes(bar).any { "x1.05" in it.texts })
        // Tapping the x1.05 label is what opens the boost's info sheet.
        tapText(bar, "x1.05")
        home.await { it == "ComboBoostInfoSheet" }
        // The sheet is the last fragment in the nav host's child manager, the one just added.
        val sheet = home.navHost.childFragmentManager.fragments.last().view
        runLooperUntil { composeNodes(sheet).isNotEmpty() }
        val rules = composeNodes(sheet).flatMap { it.texts }
        // The sheet's texts must hold both the rules string resource and some line containing
        // 1.2x.
        assertTrue("rules: $rules", home.activity.getString(R.string.comboboost_rules) in rules && rules.any { "1.2x" in it })
        // Popping the sheet returns to the slip, where the three selections are then placed as one
        // charge of 10.
        home.navController.popBackStack()
        home.await { it == "BetFragment" }
        home.placesAndCharges10(before)
    }

    @Test
    fun sharedCouponLinkReplacesTheCouponAndOpensTheSlip() {
        val home = signedInHome().slipWithStake("5")
        val coupons = getKoin().get<CouponUseCase>()
        // The link is built from the current coupon's bets, which hold only event 50002 from
        // slipWithStake's default.
        val shared = runBlocking {
            getKoin().get<CouponBetShareLinkUseCase>().execute(
                CouponBetShareLinkUseCase.CouponBetShareArguments(coupons.couponFlow.value?.bets)
            )
        }
        // The cast fails the test if the link request did not succeed.
        val link = (shared as ApiResult.Success).value.link
        // With the coupon emptied first, the final assert can pass only if opening the link
        // brought 50002 back.
        runBlocking { coupons.clearCoupons() }
        home.activity.finish()

        // The app is opened from the link: StartActivity keeps it, the next HomeActivity replaces the coupon.
        Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // Gives StartActivity up to 2,000 ms of looper time to take in the link before a new home
        // is built.
        runLooperUntil(2_000) { false }
        // The new HomeActivity must reach the slip by itself; await returns the Home it was called
        // on.
        val opened = Home(Robolectric.buildActivity(HomeActivity::class.java).setup().get()).await { it == "BetFragment" }
        assertEquals("BetFragment", opened.destination)
        assertEquals(listOf(50002L), coupons.couponFlow.value?.bets?.map { it.eventId })
    }

    @Test
    fun binOnAnOutcomeRemovesItFromTheCouponAndTheSlip() {
        val home = signedInHome().slipWithStake("5", events = listOf(50002L, 50003L))
        val rows = home.activity.findViewById<RecyclerView>(R.id.betsRecyclerView)
        // With two selections the list must reach three items, and a bin icon must be shown before
        // it is tapped.
        runLooperUntil { rows.adapter?.itemCount == 3 && rows.findViewById<View>(R.id.binImageView)?.isShown == true }
        // findViewById on the list returns the first bin in view order, so that selection is the
        // one removed.
        rows.findViewById<View>(R.id.binImageView).performClick()
        val server = getKoin().get<CouponRepository>()
        // The plural for a quantity of 1 with the argument 1/1 is the text the slip shows once one
        // selection remains.
        val oneOutcome = home.activity.resources.getQuantityString(R.plurals.comboboost_outcomes, 1, "1/1")
        // Screen text and the repository's coupon must agree. The as? cast treats a failed fetch
        // as not done yet, so polling goes on.
        runLooperUntil { oneOutcome in home.texts && (runBlocking { server.getCoupon() } as? ApiResult.Success)?.value?.bets?.size == 1 }
        assertEquals(1, getKoin().get<CouponUseCase>().couponFlow.value?.betsCount)
        assertEquals(1, (runBlocking { server.getCoupon() } as ApiResult.Success).value.bets?.size)
        assertTrue("slip: ${home.texts}", oneOutcome in home.texts)
        // The slip stays open on the remaining selection rather than closing.
        assertEquals("BetFragment", home.destination)
    }

    @Test
    fun binOfTheSlipAsksAndThenClearsAllItsSelections() {
        val home = signedInHome().slipWithStake("5", events = listOf(50002L, 50003L))
        // The slip's own bin only asks first; nothing is removed before Yes.
        home.activity.findViewById<View>(R.id.bin_button).performClick()
        val fragments = home.activity.supportFragmentManager
        // The wait needs the dialog's view shown, not just the fragment added under the
        // DeleteDialog tag.
        runLooperUntil { (fragments.findFragmentByTag("DeleteDialog") as? DeleteBetDialog)?.view?.isShown == true }
        val dialog = fragments.findFragmentByTag("DeleteDialog") as DeleteBetDialog
        assertTrue("delete-all dialog shown", dialog.requireView().isShown)
        dialog.requireView().findViewById<View>(R.id.yesButton).performClick()
        val server = getKoin().get<CouponRepository>()
        val coupons = getKoin().get<CouponUseCase>()
        // A null local coupon counts as 0 bets and a null repository list counts as empty; both
        // must hold together.
        runLooperUntil { (coupons.couponFlow.value?.betsCount ?: 0) == 0 && (runBlocking { server.getCoupon() } as? ApiResult.Success)?.value?.bets.isNullOrEmpty() }
        assertEquals(0, coupons.couponFlow.value?.betsCount ?: 0)
        assertTrue((runBlocking { server.getCoupon() } as ApiResult.Success).value.bets.isNullOrEmpty())
    }

    /**
     * The same check runs for the bin dialog here and for the odds-change dialog behind the flash
     * icon below.
     */
    @Test
    fun binDialogOfTheSlipOpenAtARotationClosesAndTheSlipStays() = slipDialogAtARotation(R.id.bin_button, "DeleteDialog")

    @Test
    fun oddsChangeDialogOfTheSlipOpenAtARotationClosesAndTheSlipStays() = slipDialogAtARotation(R.id.ic_flash_white, "ChangeCoefficientDialog")

    /** Opens the slip's dialog behind [button] and turns the phone: the slip is made again, without the dialog (its callbacks are gone). */
    private fun slipDialogAtARotation(button: Int, tag: String) {
        val home = signedInHome().slipWithStake("5")
        home.click(button)
        runLooperUntil { home.dialogShown(tag) }
        // recreate() destroys and rebuilds the activity as a rotation does, so a new Home wraps
        // the new instance.
        val turned = Home(home.controller().recreate().get()).await { it == "BetFragment" }
        // The slip must come back without the dialog; the tag is polled until the manager no
        // longer finds it.
        runLooperUntil { turned.activity.supportFragmentManager.findFragmentByTag(tag) == null }
        // Pairing both values means a failure shows the destination and the dialog together.
        assertEquals("BetFragment" to null, turned.destination to turned.activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun freeBetChosenAmongTheStakesIsPlacedWithoutChargingTheBalance() {
        val home = signedInHome()
        val before = loadedBalance()
        home.slipWithStake("1")
        val stakes = home.activity.findViewById<View>(R.id.stakeRecyclerView)
        // Bonus stake rows appear only after their data loads, so the find is polled.
        runLooperUntil { find(StakeBonusItemView::class.java, stakes) != null }
        // find takes the first shown bonus row depth first. The !! fails the test if clickable
        // finds nothing to tap.
        clickable(find(StakeBonusItemView::class.java, stakes)!!)!!.performClick()
        runLooperUntil { home.activity.findViewById<View>(R.id.selectFreeBetLayout).isShown }
        assertTrue("free bet chosen", home.activity.findViewById<View>(R.id.selectFreeBetLayout).isShown)

        home.activity.findViewById<View>(R.id.placeBetButton).performClick()
        home.await { it != "BetFragment" }
        assertTrue("slip closes on the accepted coupon: ${home.destination}", home.destination != "BetFragment")
        // A new BetRepository asks the server directly; no active free bets left means this one
        // was spent.
        assertEquals(emptyList<Any>(), (runBlocking { BetRepository().getActiveFreeBets() } as ApiResult.Success).value.items)
        // A balance unchanged within 0.001 shows the stake came from the free bet, not the
        // balance.
        assertEquals(before, balance(), 0.001f)
    }

    @Test
    fun riskFreeBetChosenAmongTheStakesIsPlacedAndUsedUp() {
        val home = signedInHome().slipWithStake("1")
        val stakes = home.activity.findViewById<RecyclerView>(R.id.stakeRecyclerView)
        runLooperUntil { find(StakeBonusItemView::class.java, stakes) != null }
        // Risk-free bets come last among the stakes.
        stakes.scrollToPosition(stakes.adapter!!.itemCount - 1)
        // Gives the scrolled rows up to 300 ms to bind before the children are read.
        runLooperUntil(300) { false }
        // Only the laid-out children are scanned, and after the scroll the last StakeBonusItemView
        // among them is taken as the risk-free bet.
        clickable((0 until stakes.childCount).map(stakes::getChildAt).filterIsInstance<StakeBonusItemView>().last())!!.performClick()
        val amount = home.activity.findViewById<TextView>(R.id.freeBetAmountTextView)
        // Choosing it must set the shown amount to 7 formatted in EUR.
        runLooperUntil { amount.isShown && amount.text.toString() == formatAmount(7f, "EUR") }
        assertEquals(formatAmount(7f, "EUR"), amount.text.toString())

        home.activity.findViewById<View>(R.id.placeBetButton).performClick()
        home.await { it != "BetFragment" }
        assertTrue("slip closes on the accepted coupon: ${home.destination}", home.destination != "BetFragment")
        // No active risk-free bets left on the server means the chosen one was used up.
        assertEquals(emptyList<Any>(), (runBlocking { BetRepository().getActiveRiskFreeBets() } as ApiResult.Success).value.items)
    }

    @Test
    fun stakeAboveTheSingleBetLimitOpensTheLimitDialogThatLeadsToTheLimitsPage() {
        val home = signedInHome()
        val before = loadedBalance()
        // A stake of 150 lies above the limit of 100 that the dialog is then expected to name.
        home.slipWithStake("150")
        // Frames are paused before the tap, so an endless animation cannot keep the looper from
        // idling while the dialog opens.
        framesFollowTheClock()
        home.activity.findViewById<View>(R.id.placeBetButton).performClick()
        val fragments = home.activity.supportFragmentManager
        runLooperUntil { fragments.findFragmentByTag("BetLimitExceededDialog")?.view != null }
        val dialog = fragments.findFragmentByTag("BetLimitExceededDialog")!!.requireView()
        // At least one visible text in the dialog must contain 100.
        assertTrue("limit text: ${visibleTexts(dialog)}", visibleTexts(dialog).any { "100" in it })
        // The balance is unchanged, so nothing was charged over the limit.
        assertEquals(before, balance(), 0.001f)

        // Yes leads away from the slip to the web page of the user's limits.
        dialog.findViewById<View>(R.id.yesButton).performClick()
        home.await { it == "WebContentFragment" }
        assertEquals("WebContentFragment", home.destination)
        // The destination's url argument must point at the cabinet/my-limits page.
        assertTrue(home.navController.currentBackStackEntry!!.arguments!!.getString("url")!!.contains("cabinet/my-limits"))
    }

    @Test
    fun shareButtonOfTheSlipHandsTheCouponLinkToTheShareSheet() {
        val home = signedInHome().slipWithStake("5")
        // click returns the Home, so await can be chained onto it.
        home.click(R.id.shareBetButton).await { it == "BetShareDialog" }
        assertEquals("BetShareDialog", home.destination)
        val sheet = home.navHost.childFragmentManager.fragments.last().view
        runLooperUntil { composeNodes(sheet).isNotEmpty() }
        // The Share label is matched by its R.string.share text among the sheet's Compose texts.
        tapText(sheet, home.activity.getString(R.string.share))
        // Robolectric records started activities instead of launching them, so the wait is for one
        // to be recorded.
        runLooperUntil { shadowOf(home.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(home.activity).nextStartedActivity
        // The recorded intent wraps the actual share intent in EXTRA_INTENT, and the link is that
        // intent's EXTRA_TEXT.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue("shared link: $link", link!!.contains("/coupon/"))
    }

    @Test
    fun fastBetPanelOpensForOneSelectionAndPlacesASingleBet() = fastBetOf10PlacedAs("10")

    @Test
    fun fastBetPanelPlacesAStakeTypedWithADecimalComma() = fastBetOf10PlacedAs("10,0")

    /** Opens the fast-bet panel on one selection, types the stake of 10 as [stake] and places it: the lobby shows the balance less 10. */
    private fun fastBetOf10PlacedAs(stake: String) {
        val home = signedInHome()
        val before = loadedBalance()
        // Fast bet is switched on before the add, so it is the add that brings up the panel waited
        // for below.
        getKoin().get<AppPrefs>().isActiveFastBet.set(true)
        val coupons = getKoin().get<CouponUseCase>()
        runLooperUntil { coupons.couponFlow.value != null }
        runBlocking { coupons.addCoupon(CouponAddRequestData(eventId = 50002L, marketId = 1, outcomeId = 1)) }
        val fragments = home.activity.supportFragmentManager
        // The panel is a FastBetDialog on the activity's manager under the tag fastbet tag; its
        // view must exist before typing.
        runLooperUntil { (fragments.findFragmentByTag("fastbet tag") as? FastBetDialog)?.view != null }
        val panel = (fragments.findFragmentByTag("fastbet tag") as FastBetDialog).requireView()

        panel.findViewById<EditText>(R.id.amountEditText).setText(stake)
        runLooperUntil(500) { false }
        // The !! fails the test if clickable finds no tappable view for the button.
        clickable(panel.findViewById(R.id.placeBetButton))!!.performClick()
        // The balance shown on the lobby follows the stake (account-balance-changed on the user's socket channel).
        val shown = formatAmount(before - 10f, "EUR")
        // The wait needs both the new balance text and the panel gone, its tag no longer found.
        runLooperUntil { shown in home.texts && fragments.findFragmentByTag("fastbet tag") == null }
        assertTrue("lobby after the fast bet, $shown: ${home.texts}", shown in home.texts)
    }
}
