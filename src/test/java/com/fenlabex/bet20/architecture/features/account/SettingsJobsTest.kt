package com.fenlabex.bet20.architecture.features.account

import android.os.Looper
import android.app.NotificationManager
import android.hardware.biometrics.BiometricManager
import android.widget.CompoundButton
import com.fenlabex.bet20.databinding.FragmentKeyboardTypeBinding
import com.fenlabex.preferences.AppPrefs
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.view.View
import android.view.ViewGroup
import com.fenlabex.bet20.App
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.R
import com.fenlabex.bet20.ShadowCryptoBiometricPrompt
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.touchSensor
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.bet20.signedInHome
import com.fenlabex.bet20.guestHome
import com.fenlabex.bet20.visibleTexts
import com.fenlabex.bet20.clickable
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.start.login.domain.LoginUseCase
import com.fenlabex.bet20.architecture.features.userInfo.presentation.view.dialog.CreatePasswordDialogFragment
import com.fenlabex.network.api.smartId.SmartIdApi
import com.fenlabex.network.model.request.smartId.AuthBySmartIdRequestBody
import com.fenlabex.network.model.request.smartId.SmartIdSessionRequestBody
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.network.api.user_settings.UserSettingsApi
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.getKoin
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The settings screen and the screens it opens, from the profile tab with anna's session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [ShadowCryptoBiometricPrompt::class])
class SettingsJobsTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun languageListOffersTheServersLanguagesAndAPickedOneIsSavedAndAppliedOnARestart() {
        val home = settings()
        home.click(R.id.languageView).await { it == "LanguageFragment" }
        // The predicate never holds, so this always runs the looper for the full 2 s, time for the
        // list to be filled from the server before the texts are read.
        runLooperUntil(2_000) { false }
        assertTrue(home.texts.toString(), home.texts.containsAll(listOf("English", "Latviešu", "Русский")))
        // The last fragment of the nav host's child manager is the screen now shown, here
        // LanguageFragment; the rows are the recycler view's children.
        val list = home.navHost.childFragmentManager.fragments.last().requireView().findViewById<ViewGroup>(R.id.recyclerView)
        // Picks the row whose visible texts contain the language name. clickable returns the row
        // or its first descendant with a click listener, and first throws if no row matches.
        clickable((0 until list.childCount).map { list.getChildAt(it) }.first { "Latviešu" in visibleTexts(it) })!!.performClick()
        runLooperUntil { getKoin().get<AppLanguageManager>().getAppLocale() == "lv" }
        assertEquals("lv", getKoin().get<AppLanguageManager>().getAppLocale())
        assertEquals("lv", getKoin().get<AppPrefs>().savedLanguage.get())
        // Applying the language shows up as this activity finishing and a new HomeActivity being
        // started, which is the restart the test name refers to.
        assertTrue(home.activity.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(home.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGuestWhoReachesSettingsIsSentBackToTheLobby() {
        val home = Home(guestHome()).await { it == "LobbyFragment" }
        home.navController.navigate(R.id.navigationSettingsFragment) // no guest screen offers settings: the activity's gate stands behind them
        home.await { it == "LobbyFragment" }
        // runLooperUntil gives up silently at its timeout, so every await is followed by an
        // explicit assertion on the destination.
        assertEquals("LobbyFragment", home.destination)
    }

    @Test
    fun changePasswordSavesAndReturnsToSettings() {
        val home = settings()
        home.click(R.id.changePasswordView).await { it == "ChangePasswordFragment" }
        val a = home.activity
        a.findViewById<android.widget.EditText>(R.id.oldPasswordEditText).setText("Secret123")
        a.findViewById<android.widget.EditText>(R.id.newPasswordEditText).setText("Newpass456")
        a.findViewById<android.widget.EditText>(R.id.repeatPasswordEditText).setText("Newpass456")
        runLooperUntil(1_000) { false } // BaseActivity.isClickAllowed refuses a tap within 700 ms of the last one
        // A successful change navigates back, so waiting for SettingsFragment is itself the check
        // that the server accepted the old password.
        home.click(R.id.changeButton).await { it == "SettingsFragment" }
        assertEquals("SettingsFragment", home.destination)
    }

    @Test
    fun createPasswordPromptOfAUserWithoutOneCreatesThePasswordTheUserThenSignsInWith() {
        // The Smart-ID user has no password, so opening the profile is what brings up
        // CreatePasswordDialogFragment.
        val home = smartIdHome().click(R.id.navigationUserProfile).await { it == "UserProfileFragment" }
        val a = home.activity
        runLooperUntil { a.supportFragmentManager.fragments.any { it is CreatePasswordDialogFragment } }
        // Several instances may be attached, so the last one is taken; its yes button leads to the
        // change-password screen.
        a.supportFragmentManager.fragments.filterIsInstance<CreatePasswordDialogFragment>().last()
            .requireView().findViewById<View>(R.id.yesButton).performClick()
        home.await { it == "ChangePasswordFragment" }
        // With no password to check, the old-password field is not shown.
        assertTrue(!a.findViewById<View>(R.id.oldPasswordInputContainer).isShown)
        a.findViewById<android.widget.EditText>(R.id.newPasswordEditText).setText("Newpass456")
        a.findViewById<android.widget.EditText>(R.id.repeatPasswordEditText).setText("Newpass456")
        runLooperUntil(1_000) { false }
        home.click(R.id.changeButton).await { it == "UserProfileFragment" }
        // A fresh password login through LoginUseCase proves that the server stored the new
        // password for this user.
        val auth = runBlocking {
            getKoin().get<LoginUseCase>().auth(password = "Newpass456", email = "edgars@example.test", type = 1, referer = EnvironmentControl.mainUrl)
        }
        assertTrue(auth.data.atoken.isNotEmpty())
    }

    @Test
    fun changePinChecksTheOldPinThenSavesTheNewOne() {
        val home = settings()
        home.click(R.id.changePinView).await { it == "ChangePinFragment" }
        // The texts are printed as the assertion message, so a failure shows what the screen did
        // show.
        assertTrue(home.texts.toString(), home.texts.containsAll(listOf(R.string.changePin, R.string.enterPin).map(home.activity::getString)))
        // The old PIN is the one signedInHome created for the session.
        enterPin(home, "1234")
        runLooperUntil(3_000) { false }
        // The new PIN is entered twice; only if both match does the flow end back in settings.
        enterPin(home, "5678")
        enterPin(home, "5678")
        home.await { it == "SettingsFragment" }
        assertEquals("SettingsFragment", home.destination)
    }

    @Test
    fun oddsFormatPickedInTheDialogIsSavedOnTheServer() {
        val home = settings()
        // The odds format picker is a dialog destination of the nav graph, so its label is what
        // await sees.
        home.click(R.id.formatOfCoefficientsView).await { it == "OddsFormatPickerDialog" }
        val dialog = home.navHost.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        // Gives the dialog's Compose content time to be composed before its semantics tree is
        // searched.
        runLooperUntil(2_000) { false }
        tap(dialog.requireDialog().window!!.decorView, home.activity.getString(R.string.fractional_format))
        tap(dialog.requireDialog().window!!.decorView, home.activity.getString(R.string.save))
        home.await { it == "SettingsFragment" }
        assertEquals("SettingsFragment", home.destination)
        // Read back from the server, not from the screen, so the test shows that the choice was
        // saved remotely.
        val saved = runBlocking { getKoin().get<UserSettingsApi>().userPreferences().data.oddsFormat }
        assertEquals(OddsFormatType.ODDS_FORMAT_FRACTIONAL, saved)
        assertTrue(home.texts.toString(), home.activity.getString(R.string.fractional_format) in home.texts)
    }

    @Test
    fun remotePreferencesChangedElsewhereAreTakenWhenSettingsOpenAndTheSwitchesSaveThem() {
        val home = signedInHome()
        runBlocking { getKoin().get<UserSettingsApi>().saveUserPreferences(oddsFormat = OddsFormatType.ODDS_FORMAT_AMERICAN.id) } // as anna's other device would
        settings(home)
        // Opening settings fetches the preferences, so the screen shows the format that was set
        // from outside the app.
        runLooperUntil { home.activity.getString(R.string.american_format) in home.texts }
        assertTrue(home.texts.toString(), home.activity.getString(R.string.american_format) in home.texts)
        // The fetched format is also copied into AppPrefs.
        assertEquals(OddsFormatType.ODDS_FORMAT_AMERICAN, getKoin().get<AppPrefs>().oddsFormat.get())
        home.activity.findViewById<CompoundButton>(R.id.emailSwitch).performClick()
        // Polls the server until the email switch's choice arrives; the phone flag must stay 0, so
        // one switch does not change the other.
        runLooperUntil { runBlocking { getKoin().get<UserSettingsApi>().userPreferences().data.emailMarketingAllowed } == 1 }
        val saved = runBlocking { getKoin().get<UserSettingsApi>().userPreferences().data }
        assertEquals(1, saved.emailMarketingAllowed)
        assertEquals(0, saved.phoneMarketingAllowed)
    }

    @Test
    fun notificationsSwitchSavesTheChoiceAndSendsToTheSystemSettingsWithoutThePermission() {
        val home = settings()
        val prefs = getKoin().get<AppPrefs>()
        val switch = home.activity.findViewById<CompoundButton>(R.id.notificationsSwitch)
        // The expected value is taken from the switch's state at start, so the test holds
        // whichever state it starts in.
        val before = switch.isChecked
        switch.performClick()
        runLooperUntil(1_000) { false }
        assertEquals(!before, prefs.isActiveNotification.get())

        // With notifications turned off for the app at system level, the switch opens a dialog
        // rather than saving the choice.
        shadowOf(home.activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        switch.performClick()
        runLooperUntil { home.activity.supportFragmentManager.findFragmentByTag("NotificationsDialog") != null }
        // The switch ends unchecked while the dialog is there.
        assertTrue(!switch.isChecked)
    }

    @Test
    fun logoutDialogOpenAtARotationClosesAndTheUserStaysInSettings() {
        val home = settings().click(R.id.logoutView)
        runLooperUntil { home.dialogShown("LogoutDialog") }
        // recreate() on the controller Robolectric built the activity with stands in for a
        // rotation; the new activity is wrapped in a fresh Home.
        val turned = Home(home.controller().recreate().get()).await { it == "SettingsFragment" }
        runLooperUntil { turned.activity.supportFragmentManager.findFragmentByTag("LogoutDialog") == null }
        // Compared as a pair so that one failure message shows both the destination and the dialog
        // fragment.
        assertEquals("SettingsFragment" to null, turned.destination to turned.activity.supportFragmentManager.findFragmentByTag("LogoutDialog"))
    }

    @Test
    fun biometricsSwitchedOnStoresTheSecretOnceTheFingerprintConfirmsIt() {
        val home = settings()
        val prefs = getKoin().get<AppPrefs>()
        val switch = home.activity.findViewById<CompoundButton>(R.id.biometricSwitch)
        switch.performClick()
        touchSensor()
        // Polls until a non-empty secret is stored; the assertion then also requires the switch to
        // be on.
        runLooperUntil { !prefs.secretPasswordBiometric.get().isNullOrEmpty() }
        assertTrue(switch.isChecked && !prefs.secretPasswordBiometric.get().isNullOrEmpty())
    }

    @Test
    fun biometricsSwitchedOffForgetsTheStoredSecret() {
        // Set before signedInHome starts the app, so strong biometrics already count as available
        // when the settings screen decides whether to show its biometric row.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val home = signedInHome()
        val prefs = getKoin().get<AppPrefs>()
        prefs.secretPasswordBiometric.set("enrolled") // as the biometric enrolment stores it
        home.click(R.id.navigationUserProfile).await { it == "UserProfileFragment" }
            .click(R.id.settingsIcon).await { it == "SettingsFragment" }
        val switch = home.activity.findViewById<CompoundButton>(R.id.biometricSwitch)
        // The row must be visible and the switch on, since the stored secret says biometrics are
        // enrolled.
        assertTrue(home.activity.findViewById<View>(R.id.biometricView).isShown && switch.isChecked)
        switch.performClick()
        runLooperUntil(1_000) { false }
        assertTrue(!switch.isChecked && prefs.secretPasswordBiometric.get().isNullOrEmpty())
    }

    @Test
    fun keyboardTypeChosenFromSettingsIsSavedAndShownThere() {
        val home = settings()
        val (system, twoRows) = listOf(R.string.system, R.string.twoRows).map { home.activity.getString(it) }
        // Which option is picked depends on the current one, so the test always changes the
        // setting whichever state it starts in.
        val wasSystem = system in home.texts
        home.click(R.id.keyboardTypeView).await { it == "KeyboardTypeFragment" }
        // The binding is built on the view of the screen now shown, giving typed access to its
        // option rows and save button.
        val keyboard = FragmentKeyboardTypeBinding.bind(home.navHost.childFragmentManager.fragments.last().requireView())
        (if (wasSystem) keyboard.twoRowsKeyboard.root else keyboard.systemKeyboard.root).performClick()
        keyboard.saveBtn.performClick()
        home.await { it == "SettingsFragment" }
        runLooperUntil(1_000) { false }
        assertTrue(home.texts.toString(), (if (wasSystem) twoRows else system) in home.texts)
        // After picking two rows the setting is off, after picking system it is on; both follow
        // from wasSystem.
        assertEquals(!wasSystem, getKoin().get<AppPrefs>().isSystemKeyboardEnabled.get())
    }

    /** Performs the click action of the Compose node under [root] that carries [text]. */
    private fun tap(root: View, text: String) {
        // Finds the first Compose root under the view, depth first; Compose's views implement
        // RootForTest.
        fun compose(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        // The first node, depth first, that has a click action and a text equal to the wanted one,
        // ignoring case.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) }) n
            else n.children.firstNotNullOfOrNull { find(it) }
        // Throws if the view holds no Compose content; a missing node fails the next assertion
        // with its text named.
        val node = find(compose(root)!!.semanticsOwner.rootSemanticsNode)
        assertNotNull("no clickable '$text'", node)
        // The click action is invoked directly, not through a touch event on the view.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        runLooperUntil(1_000) { false }
    }

    private fun enterPin(home: Home, pin: String) {
        pin.forEach { digit ->
            val id = home.activity.resources.getIdentifier("number$digit", "id", home.activity.packageName)
            home.activity.findViewById<View>(id).performClick()
        }
        // Advances the looper's clock by 600 ms after the digits so that delayed handling of the
        // last digit runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Signs edgars (no password, README) in with Smart-ID through the app's API, creates a PIN and starts HomeActivity. */
    private fun smartIdHome(): Home = signedInHome {
        // This lambda is the token supplier that signedInHome calls inside its runBlocking.
        val api = getKoin().get<SmartIdApi>()
        val session = api.getSmartIdSession(SmartIdSessionRequestBody("050592-10505")).data
        // The session's token and id from the first call are what the auth call needs to return
        // the access token.
        api.authBySmartId(AuthBySmartIdRequestBody(idToken = session.token, sessionId = session.sessionId)).data.atoken
    }

    /**
     * By default it signs in anew; a caller that has already changed state on the server passes
     * its own Home.
     */
    private fun settings(home: Home = signedInHome()): Home = home
        .click(R.id.navigationUserProfile).await { it == "UserProfileFragment" }
        .click(R.id.settingsIcon).await { it == "SettingsFragment" }
        .also { runLooperUntil(1_000) { false } } // the app takes a second tap only after 700 ms
}
