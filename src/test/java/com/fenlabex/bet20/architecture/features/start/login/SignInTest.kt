/*
 * Drives sign-in end to end under Robolectric: each test starts StartActivity in the App with the
 * StandInApp rule's server behind it, then works the login, verification, PIN, keyboard-type and
 * forgot-password screens through their view bindings and clicks. The current screen is read from
 * the NavHostFragment, as the current destination's label plus the primary navigation fragment,
 * and runUntil spins the main looper until a condition holds, because each screen changes only
 * after later looper work. State carries across steps through the AppPrefs held in Koin's global
 * context: the token, email, key pair and biometric secret. Calling start() again builds a fresh
 * StartActivity in the same process, and that is how the tests reach the next-start paths.
 */
package com.fenlabex.bet20.architecture.features.start.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.App
import com.fenlabex.bet20.EPARAKSTS_CALLBACK_URL
import com.fenlabex.bet20.R
import com.fenlabex.bet20.ShadowCryptoBiometricPrompt
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.cancelPrompt
import com.fenlabex.bet20.touchSensor
import com.fenlabex.bet20.touchSensorWithAnotherFinger
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.visibleTexts
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.architecture.features.keyboardType.presentation.ARG_SHOW_SUCCESS
import com.fenlabex.bet20.databinding.FragmentForgotBinding
import com.fenlabex.bet20.databinding.FragmentKeyboardTypeBinding
import com.fenlabex.bet20.databinding.FragmentLoginBinding
import com.fenlabex.bet20.databinding.FragmentVerificationBinding
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.data.LoginType
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/**
 * Sign-in from the program's start (App + StartActivity) against the stand-in server, through the
 * login screen's own views and buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [ShadowCryptoBiometricPrompt::class])
class SignInTest {
    /**
     * JUnit wraps every test in this rule. Its server is the one the app signs in against, and the
     * tests reach it for sentCode and close().
     */
    @get:Rule
    val app = StandInApp()

    /**
     * This is a getter, so it always reads the current rule's server and never keeps a copy.
     */
    private val server get() = app.server
    /**
     * Set by start() or directly in the reset-link test. Any helper that reads host before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: StartActivity

    /**
     * Looked up in Koin's global context on every read, not cached in a field.
     */
    private val prefs get() = GlobalContext.get().get<AppPrefs>()

    /**
     * Reads the activity field each time, so once start() replaces the activity this gives the new
     * activity's host.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * The !! fails at once if no fragment is primary yet, so callers first wait for a destination.
     */
    private val fragment: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * leave() compares this label with the fragment's simple class name, so the checks depend on
     * each destination's label matching its fragment class.
     */
    private val destination get() = host.navController.currentDestination?.label?.toString()

    /**
     * One cap of 30 000 ms applies to every wait in this class.
     */
    private fun runUntil(done: () -> Boolean) = runLooperUntil(30_000, done)

    private fun leave(label: String): String? {
        // The wait ends only when three things hold: the screen has left label, the primary
        // fragment belongs to the new destination, and that fragment's view exists. Callers can
        // then bind views from the returned screen straight away.
        runUntil { destination != label && fragment.javaClass.simpleName == destination && fragment.view != null }
        return destination
    }

    private fun start() {
        // setup() takes the activity through create, start and resume before the splash starts
        // routing.
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Only waits until the splash is gone. Each caller then asserts where it went: login on a
        // first start, or PIN entry when a key pair is stored.
        runUntil { destination != "SplashFragment" }
    }

    private fun openLogin(): FragmentLoginBinding {
        start()
        assertEquals("LoginFragment", destination)
        // The binding is made from the fragment's view; the visibility wait after it makes the
        // tabs and buttons safe to use.
        return FragmentLoginBinding.bind(fragment.requireView()).also { login ->
            runUntil { login.mainView.isVisible } // the login configuration has loaded
        }
    }

    /**
     * The result arrives later, so callers follow this with leave() or runUntil.
     */
    private fun FragmentLoginBinding.logIn(email: String, password: String) {
        emailInput.setText(email)
        passwordEditText.setText(password)
        // The login button is a compound view, so the click goes to its inner actionButton.
        loginButton.binding.actionButton.performClick()
    }

    /** Presses the PIN pad's digits, then lets the pad's 500 ms pause pass. */
    private fun enterPin(pin: String) {
        // Each digit character is mapped to the id named number0 to number9 by looking it up by
        // name.
        pin.forEach { digit ->
            val id = activity.resources.getIdentifier("number$digit", "id", activity.packageName)
            fragment.requireView().findViewById<View>(id).performClick()
        }
        // 100 ms more than the pause, so the PIN is surely submitted before the next call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Password login and PIN creation; the biometrics offer that follows is accepted with a touch, then the first sign-in's keyboard choice is saved. */
    private fun signInAcceptingBiometrics() {
        openLogin().logIn("anna@example.test", "Secret123")
        assertEquals("PinFragment", leave("LoginFragment"))
        // The PIN is entered once to choose it and once more to confirm it.
        enterPin("2580")
        enterPin("2580")
        // Answers the biometrics offer that follows PIN creation with the enrolled finger.
        touchSensor()
        assertEquals("KeyboardTypeFragment", leave("PinFragment"))
        FragmentKeyboardTypeBinding.bind(fragment.requireView()).saveBtn.performClick()
        // nextStartedActivity removes the intent it returns, so later peeks in the same test only
        // see activities started after this one.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun passwordLoginCreatesPinAndThePinUnlocksTheNextStart() {
        openLogin().logIn("anna@example.test", "Secret123")
        assertEquals("PinFragment", leave("LoginFragment"))
        // A token is already stored once the password login succeeds, before any PIN exists.
        assertTrue(prefs.userToken.get().isNotEmpty())
        assertEquals("anna@example.test", prefs.email.get())

        enterPin("2580")
        enterPin("2580")
        cancelPrompt() // the biometrics offer is declined
        // First sign-in: the keyboard-type onboarding, then Home with the success snack.
        assertEquals("KeyboardTypeFragment", leave("PinFragment"))
        // The key pair is saved when the PIN is created; the next start below depends on it.
        assertTrue(prefs.publicKey.get() != null && prefs.privateKey.get() != null)
        val keyboard = FragmentKeyboardTypeBinding.bind(fragment.requireView())
        // Choosing the two-row keyboard must switch the system keyboard off, which the check after
        // the save confirms.
        keyboard.twoRowsKeyboard.root.performClick()
        keyboard.saveBtn.performClick()
        assertEquals(false, prefs.isSystemKeyboardEnabled.get())
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra(ARG_SHOW_SUCCESS, false))

        // Next start: the stored key pair leads to PIN entry; the PIN signs in to Home.
        start()
        assertEquals("PinFragment", destination)
        // Emptying the token shows that the PIN login stores a fresh token instead of keeping the
        // old one.
        prefs.userToken.set("")
        enterPin("2580")
        // peek is used here, not next, so the wait leaves the intent in place for the assertion
        // below.
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(prefs.userToken.get().isNotEmpty())
    }

    @Test
    fun biometricsOfferAcceptedAfterPinCreationStoresTheSecret() {
        signInAcceptingBiometrics()
        // The secret is saved only after the prompt's result has been processed, so the test waits
        // before checking it.
        runUntil { !prefs.secretPasswordBiometric.get().isNullOrEmpty() }
        assertTrue(!prefs.secretPasswordBiometric.get().isNullOrEmpty())
    }

    @Test
    fun fingerprintSignsInToHomeAtTheNextStartWithoutThePin() {
        signInAcceptingBiometrics()
        start()
        assertEquals("PinFragment", destination)
        prefs.userToken.set("")
        // No button is pressed: the prompt that opens with the PIN screen takes the touch, and
        // Home starts without a digit.
        touchSensor()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(prefs.userToken.get().isNotEmpty())
    }

    @Test
    fun failedAndCancelledTouchesLeaveThePinPadToSignInWith() {
        signInAcceptingBiometrics()
        start()
        prefs.userToken.set("")
        // The unknown finger fails the prompt and the cancel then closes it. Neither may start
        // Home, and the pad must still accept the PIN.
        touchSensorWithAnotherFinger()
        cancelPrompt()
        assertEquals("PinFragment", destination)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        enterPin("2580")
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(prefs.userToken.get().isNotEmpty())
    }

    @Test
    fun aPinWhoseLastDigitIsErasedIsNotCheckedAndAWrongPinLeavesTheFingerprintButtonUsable() {
        signInAcceptingBiometrics()
        start()
        // Closes the prompt that opens with the PIN screen, so the pad takes the clicks.
        cancelPrompt()
        val pad = fragment.requireView()
        // The fourth digit is erased within the pad's 500 ms pause: the three left are not sent for checking.
        listOf(R.id.number2, R.id.number5, R.id.number8, R.id.number0, R.id.erase_button).forEach { pad.findViewById<View>(it).performClick() }
        // This idle lets the pause run out after the erase. If the three digits left had been
        // sent, the next checks would count one more wrong try.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val fingerprint = pad.findViewById<View>(R.id.biometricButton)
        val lastTry = pad.findViewById<View>(R.id.lastTryText)
        // 1111 is not the PIN that was set, so every entry of it is a wrong try.
        enterPin("1111")
        runUntil { fingerprint.isEnabled } // the wrong PIN has been checked
        assertFalse(lastTry.isVisible) // one wrong PIN so far: two tries left
        // The second wrong PIN must show the last-try warning while the fingerprint button stays
        // enabled.
        enterPin("1111")
        runUntil { lastTry.isVisible }
        assertTrue(lastTry.isVisible && fingerprint.isEnabled)
    }

    @Test
    fun aPasswordResetLinkWithMoreParametersOpensTheResetScreenWithItsToken() {
        // The lang parameter after the token checks that the token is read as its own parameter,
        // not as the whole query.
        fun link(token: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://sportsbook.test/user/password/edit?token=$token&lang=en"))
        fun resetToken(): String? {
            runUntil { destination == "ForgotPasswordFragment" }
            // The reset screen receives the token in its arguments under the key "recovery token".
            // The !! calls fail the test if the entry or its arguments are missing.
            return host.navController.currentBackStackEntry!!.arguments!!.getString("recovery token")
        }
        activity = Robolectric.buildActivity(StartActivity::class.java, link("r3s3t")).setup().get() // the app starts from the link
        assertEquals("r3s3t", resetToken())
        val open = Robolectric.buildActivity(StartActivity::class.java).setup() // the app is open on the login screen when a link comes
        activity = open.get()
        runUntil { destination == "LoginFragment" }
        // newIntent hands the link to the running activity, as when the app is already open. The
        // same host must then move to the reset screen.
        open.newIntent(link("n3w"))
        assertEquals("n3w", resetToken())
    }

    @Test
    fun guestEntersHome() {
        // There is no wait after the click, so Home must be started within the click itself, with
        // isGuest set.
        openLogin().guestButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("isGuest", false))
    }

    @Test
    fun suspiciousLoginAsksForTheSmsCodeAndThenCreatesPin() {
        // This account answers a password login by asking for a confirmation code, which brings up
        // the verification screen.
        openLogin().logIn("janis@example.test", "Pass4567")
        assertEquals("VerificationFragment", leave("LoginFragment"))
        val verification = FragmentVerificationBinding.bind(fragment.requireView())
        // The suspended account's placeholder (support button) shows only for a suspended account.
        assertFalse(verification.suspendedLayout.isShown)
        // The screen asks for a fresh code as it opens (no visible sign when it is sent): give that call time.
        val sent = System.currentTimeMillis() + 2_000
        // This is a wall-clock wait, not looper time: the code request goes to the server while
        // the looper keeps running for two real seconds.
        runUntil { System.currentTimeMillis() > sent }
        // The code comes from the server's record for the phone number, as if the SMS had arrived.
        verification.inputEditText.setText(server.sentCode("+37120000002"))
        verification.signInButton.binding.actionButton.performClick()
        assertEquals("PinFragment", leave("VerificationFragment"))
    }

    @Test
    fun theResendButtonWakesAtTheEndOfTheWaitThoughItsTicksCameLate() {
        openLogin().logIn("janis@example.test", "Pass4567")
        assertEquals("VerificationFragment", leave("LoginFragment"))
        val resend = FragmentVerificationBinding.bind(fragment.requireView()).resendButton
        val waiting = resend.findViewById<TextView>(R.id.waitingTextView)
        // Waits until the countdown, whose text begins with ":", is on screen.
        runUntil { waiting.isShown && waiting.text.startsWith(":") }
        // The main thread is held up past the whole wait (the app in the background): the countdown's
        // next tick comes after its end, so it finishes with ticks skipped.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        // idle() runs every task due at the moved clock at once, so the countdown sees its whole
        // wait over in one step.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(waiting.isShown)
        // The button's first child is the clickable view, and it is enabled again once the
        // countdown has finished.
        assertTrue(resend.getChildAt(0).isEnabled)
    }

    @Test
    fun aCodeThatCannotBeResentShowsTheError() {
        openLogin().logIn("janis@example.test", "Pass4567")
        assertEquals("VerificationFragment", leave("LoginFragment"))
        val resend = FragmentVerificationBinding.bind(fragment.requireView()).resendButton
        val sent = System.currentTimeMillis() + 2_000
        // Besides the two seconds for the first code request, the countdown must already be
        // running before looper time is moved on.
        runUntil { System.currentTimeMillis() > sent && resend.findViewById<TextView>(R.id.waitingTextView).text.startsWith(":") }
        // The wait ends, then the connection is lost and the user asks for the code again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.getChildAt(0).isEnabled)
        // With the server closed the resend request fails, and the screen reports this with
        // DefaultErrorDialog in the host's child fragment manager.
        server.close()
        resend.getChildAt(0).performClick()
        runUntil { host.childFragmentManager.findFragmentByTag("DefaultErrorDialog") != null }
        assertNotNull(host.childFragmentManager.findFragmentByTag("DefaultErrorDialog"))
    }

    @Test
    fun thirdWrongPasswordShowsThePenaltyScreen() {
        val login = openLogin()
        // The first two wrong passwords keep the form usable: the button is enabled again and the
        // main view stays visible.
        repeat(2) {
            login.logIn("anna@example.test", "Wrong0000")
            runUntil { login.loginButton.binding.actionButton.isEnabled }
            assertTrue(login.mainView.isVisible)
        }
        login.logIn("anna@example.test", "Wrong0000")
        // The third wrong password replaces the form with the alert and stays on the login
        // destination.
        runUntil { login.loginAlert.isVisible }
        assertTrue(login.loginAlert.isVisible && !login.mainView.isVisible)
        assertEquals("LoginFragment", destination)
    }

    @Test
    fun bannedUserSeesTheBanDialog() {
        openLogin().logIn("liga@example.test", "Closed999")
        // BanDialog is added to the activity's fragment manager, not the nav host's child manager
        // where the error dialogs go.
        runUntil { activity.supportFragmentManager.findFragmentByTag("BanDialog") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("BanDialog"))
        assertEquals("LoginFragment", destination)
        // A banned account must leave no stored token.
        assertTrue(prefs.userToken.get().isEmpty())
    }

    @Test
    fun forgotPasswordSendsTheResetLink() {
        openLogin().forgotButton.performClick()
        assertEquals("ForgotPasswordFragment", leave("LoginFragment"))
        val forgot = FragmentForgotBinding.bind(fragment.requireView())
        // Waits for the email view to show before typing into it.
        runUntil { forgot.emailView.isVisible }
        // An address nobody has: the error dialog says so, and its Try again closes it.
        forgot.emailView.inputText.setText("nobody.here@example.test")
        forgot.restoreBtn.binding.actionButton.performClick()
        runUntil { host.childFragmentManager.findFragmentByTag("DefaultErrorDialog") != null }
        val error = host.childFragmentManager.findFragmentByTag("DefaultErrorDialog") as DialogFragment
        // The dialog's content is found through its window's decor view. Its visible texts must
        // equal these two strings in this order.
        val errorView = error.requireDialog().window!!.decorView
        assertEquals(listOf(R.string.somethingWentWrong, R.string.tryAgain).map(activity::getString), visibleTexts(errorView))
        errorView.findViewById<View>(R.id.tryAgainButton).performClick()
        // isAdded turns false once the Try again dismissal has taken effect.
        runUntil { !error.isAdded }
        forgot.emailView.inputText.setText("anna@example.test")
        forgot.restoreBtn.binding.actionButton.performClick()
        runUntil { forgot.messageSentView.isVisible }
        val sent = visibleTexts(fragment.requireView())
        // The list of texts is the failure message, so a failed check prints what was on screen.
        assertTrue(sent.toString(), activity.getString(R.string.changeMail) in sent && !forgot.linkExpiredView.isVisible)
        // sentCode gives what the server recorded as sent to that address, so a non-null value
        // means the reset link went out.
        assertNotNull(server.sentCode("anna@example.test"))
    }

    @Test
    fun smartIdLoginShowsTheCodeAndLeadsToPinCreation() {
        val login = openLogin()
        val tabs = login.authTabLayout.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.id == LoginType.TYPE_SMART_ID.loginTypeId }.select()
        login.personalIdField.findViewById<EditText>(R.id.inputText).setText("120490-12345")
        login.loginButton.binding.actionButton.performClick()
        // The loader shows while the Smart-ID login is pending; leave() then waits for PIN
        // creation.
        runUntil { login.smartIdLoader.isVisible }
        assertTrue(login.smartIdLoader.isVisible)
        assertEquals("PinFragment", leave("LoginFragment"))
        assertTrue(prefs.userToken.get().isNotEmpty())
    }

    @Test
    fun eparakstsLoginSignsOnTheSignersPageAndReturnsThroughTheCallback() {
        val login = openLogin()
        val tabs = login.authTabLayout.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.id == LoginType.TYPE_EPARAKST.loginTypeId }.select()
        login.loginButton.binding.actionButton.performClick()
        // This login opens the web content screen, whose "url" argument names the signer's page
        // used below.
        assertEquals("WebContentFragment", leave("LoginFragment"))

        // The signer's page: anna signs with her personal code and the page sends the browser back to the app's callback.
        val page = URL(host.navController.currentBackStackEntry!!.arguments!!.getString("url") + "&personalCode=120490-12345")
            .openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header of the answer can be read; only its
        // query is kept.
        page.instanceFollowRedirects = false
        // The app fixes its callback address once per process (a top-level val); this JVM's earlier tests ran other servers.
        val callback = Uri.parse(EPARAKSTS_CALLBACK_URL + "?" + Uri.parse(page.getHeaderField("Location")).encodedQuery)
        val web = fragment.requireView().findViewById<WebView>(R.id.webView)
        // Robolectric's WebView loads no pages, so the callback is handed straight to the
        // fragment's WebViewClient as a main-frame redirect, which must lead to PIN creation.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = callback
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertEquals("PinFragment", leave("WebContentFragment"))
        assertTrue(prefs.userToken.get().isNotEmpty())
    }
}
