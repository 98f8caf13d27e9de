/*
 * Each test builds a signed-in home and then taps through menus, moves the activity's lifecycle
 * with its controller, or sets a StandInApp property before sign-in. The result is checked in the
 * navigation destination, the next started activity, a dialog or popup window, and AppPrefs.
 */
package com.fenlabex.bet20.architecture.features.home

import android.view.View
import androidx.fragment.app.DialogFragment
import com.fenlabex.bet20.App
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import com.fenlabex.preferences.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import com.fenlabex.bet20.architecture.features.timer.gamblingTimer.GamblingTimerManager
import com.fenlabex.bet20.architecture.features.timer.gamblingTimer.GamblingTimerManagerImpl
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.databinding.DefaultDialogLayoutBinding
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config

/** The signed-in home shell's gates: logout from Settings, the PIN after the background, the hourly reality check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeGatesTest {
    @get:Rule
    val app = StandInApp()

    /**
     * A getter rather than a stored value, so Koin is looked up on each use and never while the
     * test class is being built.
     */
    private val prefs get() = getKoin().get<AppPrefs>()

    @Test
    fun logoutFromSettingsClearsTheSessionAndReturnsToTheStart() {
        val home = signedInHome()
        home.click(R.id.navigationMore).await { it == "MoreFragment" }
        home.click(R.id.settingsView).await { it == "SettingsFragment" }
        home.click(R.id.logoutView)
        // The dialog is added after the tap, so its tag is polled.
        runLooperUntil { home.activity.supportFragmentManager.findFragmentByTag("LogoutDialog") != null }
        val dialog = home.activity.supportFragmentManager.findFragmentByTag("LogoutDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.yesButton).performClick()

        runLooperUntil { shadowOf(home.activity).peekNextStartedActivity() != null }
        assertEquals(StartActivity::class.java.name, shadowOf(home.activity).nextStartedActivity.component?.className)
        // An empty stored token shows the session was cleared.
        assertTrue(prefs.userToken.get().isEmpty())
    }

    @Test
    fun pinIsAskedOnlyAfterMoreThanAMinuteInTheBackground() {
        val home = signedInHome()
        val controller = home.controller()

        controller.pause().stop()
        // Waiting for a non-zero background time makes sure the stop was handled before resuming.
        runLooperUntil { prefs.pinTimeInBackground.get() != 0L }
        controller.restart().resume()
        runLooperUntil(2_000) { false }
        // A couple of seconds in the background is well under a minute, so the lobby stays.
        assertEquals("LobbyFragment", home.destination)

        controller.pause().stop()
        runLooperUntil(2_000) { false }
        // The background start is moved back 61 s, just past one minute, instead of waiting in
        // real time.
        prefs.pinTimeInBackground.set(System.currentTimeMillis() - 61_000)
        controller.restart().resume()
        home.await { it == "PinFragment" }
        assertEquals("PinFragment", home.destination)
    }

    @Test
    fun theRealityCheckShowsOnTheHourOfPlayAndTheCountGoesOnAfterTheBackground() {
        val home = signedInHome()
        val controller = home.controller()
        controller.pause().stop() // the count stops in the background and resumes from where it was
        // an hour of play is counted in real seconds on the IO dispatcher: the count is set two seconds short of it
        GamblingTimerManagerImpl::class.java.getDeclaredField("timeTimer").apply { isAccessible = true }
            .setInt(getKoin().get<GamblingTimerManager>(), 3_598)
        // Frames run only as the clock is moved (by default each frame moves it on, and the snack's 5 s ring would run out in one step).
        ShadowChoreographer.setPaused(true)
        controller.restart().resume()
        // Up to 8,000 ms covers the remaining two seconds of the count after resume.
        runLooperUntil(8_000) { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val snack = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(snack.isShowing)
        assertNotNull(snack.contentView.findViewById<View>(R.id.gamblingRootView))
        // The stored flag is cleared once the snack has been shown.
        assertFalse(prefs.isNeedShowGamblingSnack.get())
        assertEquals("LobbyFragment", home.destination)
    }

    @Test
    fun anAccountDisabledWhileSignedInIsSignedOutAndSentToTheStart() {
        // Set before sign-in, so the server answers with this status code from the start.
        app.property("standin.disabledStatusCode", "7")
        val home = signedInHome()
        runLooperUntil { shadowOf(home.activity).peekNextStartedActivity() != null }
        val start = shadowOf(home.activity).nextStartedActivity
        assertEquals(StartActivity::class.java.name, start.component?.className)
        // The start screen must be opened with sessionExpired set to true.
        assertTrue(start.getBooleanExtra("sessionExpired", false))
        assertTrue(prefs.userToken.get().isEmpty())
        assertTrue(home.activity.isFinishing)
    }

    @Test
    fun aCoolingOffAccountGetsTheBanDialogInsteadOfTheDepositAndTheBetSlip() {
        // Status code 2 leads to the cooling-off title checked below.
        app.property("standin.disabledStatusCode", "2")
        val home = signedInHome()
        val fm = home.activity.supportFragmentManager
        // A lambda, so each call reads the fragment again; only a dialog that is still added
        // counts.
        val banDialog = { (fm.findFragmentByTag("BanDialog") as? DialogFragment)?.takeIf { it.isAdded } }
        runLooperUntil { home.activity.findViewById<View>(R.id.depositButton)?.isShown == true }
        // One more second after the button is shown before it is tapped.
        runLooperUntil(1_000) { false }
        home.click(R.id.depositButton)
        runLooperUntil { banDialog() != null }
        val title = DefaultDialogLayoutBinding.bind(banDialog()!!.requireView()).titleDialog.text.toString()
        assertEquals(home.activity.getString(R.string.yourAccountIsCoolingOff), title)
        banDialog()!!.dismiss()

        runBlocking { getKoin().get<CouponUseCase>().addCoupon(CouponAddRequestData(eventId = 50002L, marketId = 1, outcomeId = 1)) }
        val bar = home.activity.findViewById<View>(R.id.couponView)
        // The bar must be shown and the dismissed dialog gone before the coupon is tapped.
        runLooperUntil { bar.isShown && banDialog() == null }
        runLooperUntil(1_000) { false }
        bar.findViewById<View>(R.id.couponLayout).performClick()
        runLooperUntil { banDialog() != null }
        assertNotNull(banDialog())
        // The ban dialog appears in place of the slip, and the lobby stays the destination.
        assertEquals("LobbyFragment", home.destination)
    }
}
