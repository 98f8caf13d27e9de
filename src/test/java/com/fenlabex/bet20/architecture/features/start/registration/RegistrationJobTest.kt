package com.fenlabex.bet20.architecture.features.start.registration

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.StartScreen
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.runLooperUntil
import java.security.KeyPairGenerator
import java.time.Duration
import java.util.Base64
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

/**
 * Registration as a user reaches it: login screen → "Sign up" → RegistrationFragment, whose form is
 * built from the stand-in server's v2/registration-configurations, currencies and ip-data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RegistrationJobTest {
    @get:Rule
    val app = StandInApp()

    private val server get() = app.server
    private lateinit var activity: StartActivity
    private lateinit var form: View

    @After
    fun cleanUp() {
        System.clearProperty("registration.signingKey")
        System.clearProperty("standin.registrationPublicKey")
    }

    /** Starts the app, presses "Sign up" on the login screen and waits for the configured form. */
    private fun openRegistration(): StartScreen {
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val screen = StartScreen(activity).awaitLeaving("SplashFragment")
        assertEquals("LoginFragment", screen.destination)
        val signUp = activity.findViewById<View>(R.id.registrationButton)
        awaitUntil { signUp.hasOnClickListeners() } // set once the login configuration has loaded
        signUp.performClick()
        assertEquals("RegistrationFragment", screen.awaitLeaving("LoginFragment").destination)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The form's fields stand from the start; the loader goes once the configured form is bound.
        awaitUntil { field(R.id.loader).visibility == View.GONE }
        return screen
    }

    private fun awaitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) = runLooperUntil(timeoutMs, done)

    private val screen get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun label() = StartScreen(activity).destination

    private fun field(id: Int): View = form.findViewById(id)
    private fun shown(id: Int) = field(id).findViewById<TextView>(R.id.text).text.toString()
    private fun error(id: Int) = field(id).findViewById<TextView>(R.id.inputError).run { if (isShown) text.toString() else "" }
    private fun type(id: Int, text: String) = field(id).findViewById<EditText>(R.id.inputText).setText(text)
    private fun submit() {
        field(R.id.registrationButton).findViewById<View>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signUpOpensTheConfiguredFormAndItsEmptyFieldsStopTheSubmit() {
        val screen = openRegistration()
        // From ip-data (LV) and the configuration's countries.
        assertEquals("Latvia", shown(R.id.countryField))
        // Only the fields the configuration lists are on the form.
        assertEquals(View.GONE, field(R.id.cityField).visibility)
        assertTrue(field(R.id.passwordFields).isShown && field(R.id.emailField).isShown)

        type(R.id.nameField, "Anna")
        submit()
        awaitUntil(3_000) { error(R.id.surnameField).isNotEmpty() }
        assertEquals("", error(R.id.nameField))
        assertTrue(error(R.id.surnameField).isNotEmpty())
        assertEquals("RegistrationFragment", screen.destination)
    }

    @Test
    fun birthDatePickerEndsAtTheCountrysRequiredAge() {
        openRegistration()
        field(R.id.birthField).findViewById<View>(R.id.actionHolder).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        // Latvia (the ip-data country) requires 18 years: no later day can be picked, and the
        // picker opens on the last allowed day.
        assertTrue(dialog.datePicker.maxDate in adult.timeInMillis - 86_400_000L..adult.timeInMillis)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("%tF".format(adult), shown(R.id.birthField))
    }

    /** A registration signing key made for the run: the app signs with it, the stand-in server checks with it. */
    private fun signingKeys() {
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        System.setProperty("registration.signingKey", Base64.getEncoder().encodeToString(keys.private.encoded))
        System.setProperty("standin.registrationPublicKey", Base64.getEncoder().encodeToString(keys.public.encoded))
    }

    private fun pickBirthDate(yearsAgo: Int) {
        field(R.id.birthField).findViewById<View>(R.id.actionHolder).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.YEAR, -yearsAgo) }
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the field as a user does: focused first (some fields report only focused edits). */
    private fun typeFocused(id: Int, text: String) = form.findViewById<EditText>(id).run {
        requestFocus()
        setText(text)
    }

    private fun enterPin(pin: String) {
        pin.forEach { digit ->
            val id = activity.resources.getIdentifier("number$digit", "id", activity.packageName)
            screen.requireView().findViewById<View>(id).performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun leave(label: String): String? {
        awaitUntil(30_000) { label() != label && screen.javaClass.simpleName == label() && screen.view != null }
        return label()
    }

    @Test
    fun emailRegistrationWithItsCodeCreatesThePinAndEndsOnRegistrationCompleteWithTheDeposit() {
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(false)
        signingKeys()
        openRegistration()
        type(R.id.nameField, "Maija")
        type(R.id.surnameField, "Liepa")
        pickBirthDate(20)
        typeFocused(R.id.emailInputText, "maija@example.test")
        // The code goes out through the signed v2/registration/confirmation-request.
        field(R.id.emailField).findViewById<View>(R.id.resendButton).performClick()
        awaitUntil { server.sentCode("maija@example.test") != null }
        form.findViewById<View>(R.id.emailCodeView).findViewById<EditText>(R.id.inputText).run {
            requestFocus()
            setText(server.sentCode("maija@example.test"))
        }
        typeFocused(R.id.newPasswordEditText, "Maija2024x")
        typeFocused(R.id.repeatPasswordEditText, "Maija2024x")
        submit()
        assertEquals("PinFragment", leave("RegistrationFragment"))
        enterPin("1357")
        enterPin("1357")
        // First input: the keyboard choice, then the registration-complete screen.
        assertEquals("KeyboardTypeFragment", leave("PinFragment"))
        screen.requireView().findViewById<View>(R.id.saveBtn).performClick()
        assertEquals("RegistrationCompleteFragment", leave("KeyboardTypeFragment"))
        screen.requireView().findViewById<View>(R.id.startButton).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("openDeposit", false))
    }
}
