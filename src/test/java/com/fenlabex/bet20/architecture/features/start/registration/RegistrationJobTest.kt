package com.fenlabex.bet20.architecture.features.start.registration

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.StartScreen
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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

    private lateinit var form: View

    /** Starts the app, presses "Sign up" on the login screen and waits for the configured form. */
    private fun openRegistration(): StartScreen {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val screen = StartScreen(activity).awaitLeaving("SplashFragment")
        assertEquals("LoginFragment", screen.destination)
        val signUp = activity.findViewById<View>(R.id.registrationButton)
        awaitUntil { signUp.hasOnClickListeners() } // set once the login configuration has loaded
        signUp.performClick()
        assertEquals("RegistrationFragment", screen.awaitLeaving("LoginFragment").destination)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        awaitUntil { field(R.id.nameField).isShown }
        return screen
    }

    private fun awaitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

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
}
