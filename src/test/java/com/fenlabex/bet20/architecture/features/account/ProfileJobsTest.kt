package com.fenlabex.bet20.architecture.features.account

import android.content.Intent
import com.fenlabex.bet20.App
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile tab and the cashier jobs it opens, from HomeActivity with anna's session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileJobsTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun profileShowsBalanceAndDepositOpensTheCashierInACustomTab() {
        val home = signedInHome().profile()
        assertTrue(home.texts.toString(), home.texts.contains("€250"))

        home.click(R.id.depositButton).await { it != "UserProfileFragment" }
        home.await { it == "UserProfileFragment" }
        val intent = shadowOf(home.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.data.toString(), intent.data.toString().contains("paymentType=deposit"))
    }

    @Test
    fun withdrawOpensTheWithdrawalCashier() {
        val home = signedInHome().profile()
        runLooperUntil(3_000) { false } // the profile asks the server whether a withdrawal is allowed
        home.click(R.id.withdrawalView).await { it != "UserProfileFragment" }
        home.await { it == "UserProfileFragment" }
        val intent = shadowOf(home.activity).nextStartedActivity
        assertTrue(intent.data.toString(), intent.data.toString().contains("paymentType=withdrawal"))
    }

    @Test
    fun userInfoShowsTheSavedDetailsAndOffersAChangeRequestWhenAllAreSet() {
        val home = signedInHome().profile()
        runLooperUntil(1_000) { false }
        home.click(R.id.userInfoIcon).await { it == "UserInfoFragment" }
        runLooperUntil { home.texts.contains("Riga") }
        assertTrue(home.texts.toString(), home.texts.containsAll(listOf("Brivibas 1", "Riga", "120490-12345", "anna@example.test")))
        assertTrue(home.activity.findViewById<View>(R.id.requestToChangeDataButton).isShown)
        assertTrue(!home.activity.findViewById<View>(R.id.saveButton).isShown)
    }

    @Test
    fun aboutListsTheLabelPagesAndOpensOneInTheWebView() {
        val home = signedInHome().profile()
        runLooperUntil(1_000) { false }
        home.click(R.id.aboutView).await { it == "AboutApplicationFragment" }
        runLooperUntil(1_000) { false }
        home.click(R.id.faqView).await { it == "WebContentFragment" }
        assertEquals("mobile-app/label-page/faq", home.navController.currentBackStackEntry!!.arguments!!.getString("url"))
    }
}

private fun Home.profile() = click(R.id.navigationUserProfile).await { it == "UserProfileFragment" }
