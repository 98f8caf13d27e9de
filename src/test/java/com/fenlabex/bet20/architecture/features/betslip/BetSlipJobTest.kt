package com.fenlabex.bet20.architecture.features.betslip

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenlabex.bet20.App
import com.google.android.material.tabs.TabLayout
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.runLooperUntil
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

internal fun balance(): Float = runBlocking { getKoin().get<UserBalanceWithBonusBalanceManager>().getBalanceWithBonusBalance() }

/** Adds the home win of [events] (pre-match: the stand-in moves live odds every few seconds) to the coupon as the event screens do, opens the slip from the coupon bar, picks the Singles or Multi bet tab and types [stake]. */
internal fun Home.slipWithStake(stake: String, events: List<Long> = listOf(50002L)): Home {
    events.forEach { runBlocking { getKoin().get<CouponUseCase>().addCoupon(CouponAddRequestData(eventId = it, marketId = 1, outcomeId = 1)) } }
    val bar = activity.findViewById<View>(R.id.couponView)
    val coupons = getKoin().get<CouponUseCase>()
    runLooperUntil { bar.isShown && coupons.couponFlow.value?.betsCount == events.size }
    assertEquals("coupon: ${coupons.isCriticalErrorFlow().value}", events.size, coupons.couponFlow.value?.betsCount)
    assertTrue("coupon bar", bar.isShown)
    bar.findViewById<View>(R.id.couponLayout).performClick()
    await { it == "BetFragment" }
    assertEquals("BetFragment", destination)
    // The user picks Singles for one selection (the slip opens on Multi bet, which needs two), Multi bet for more.
    val tabs = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
    tabs.getTabAt(if (events.size == 1) 0 else 1)!!.select()
    activity.findViewById<EditText>(R.id.amountEditText).setText(stake)
    runLooperUntil(500) { false }
    return this
}

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BetSlipJobTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun singleBetAboveTheBalanceIsRefusedThenAnAffordableOneIsPlacedAndCharged() {
        val home = signedInHome()
        val before = balance()
        home.slipWithStake("1000000")

        home.activity.findViewById<View>(R.id.placeBetButton).performClick()
        val message = home.activity.findViewById<TextView>(R.id.amountMsgTextView)
        runLooperUntil { message.text.toString() == home.activity.getString(R.string.goToDeposit) }
        assertEquals(home.activity.getString(R.string.goToDeposit), message.text.toString())
        assertEquals(before, balance(), 0.001f)

        home.activity.findViewById<EditText>(R.id.amountEditText).setText("10")
        home.activity.findViewById<View>(R.id.placeBetButton).performClick()
        home.await { it != "BetFragment" }
        assertTrue("slip closes on the accepted coupon: ${home.destination}", home.destination != "BetFragment")
        runLooperUntil { Math.abs(balance() - (before - 10f)) < 0.01f }
        assertEquals(before - 10f, balance(), 0.01f)
    }

    @Test
    fun multiBetOnTwoEventsIsPlacedAsOneStakeAndCharged() {
        val home = signedInHome()
        val before = balance()
        home.slipWithStake("10", events = listOf(50002L, 50003L))
        home.activity.findViewById<View>(R.id.placeBetButton).performClick()
        home.await { it != "BetFragment" }
        assertTrue("slip closes on the accepted coupon: ${home.destination}", home.destination != "BetFragment")
        runLooperUntil { Math.abs(balance() - (before - 10f)) < 0.01f }
        assertEquals(before - 10f, balance(), 0.01f)
    }

    @Test
    fun sharedCouponLinkReplacesTheCouponAndOpensTheSlip() {
        val home = signedInHome().slipWithStake("5")
        val coupons = getKoin().get<CouponUseCase>()
        val shared = runBlocking {
            getKoin().get<CouponBetShareLinkUseCase>().execute(
                CouponBetShareLinkUseCase.CouponBetShareArguments(coupons.couponFlow.value?.bets)
            )
        }
        val link = (shared as ApiResult.Success).value.link
        runBlocking { coupons.clearCoupons() }
        home.activity.finish()

        // The app is opened from the link: StartActivity keeps it, the next HomeActivity replaces the coupon.
        Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        runLooperUntil(2_000) { false }
        val opened = Home(Robolectric.buildActivity(HomeActivity::class.java).setup().get()).await { it == "BetFragment" }
        assertEquals("BetFragment", opened.destination)
        assertEquals(listOf(50002L), coupons.couponFlow.value?.bets?.map { it.eventId })
    }
}
