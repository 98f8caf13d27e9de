/*
 * Drives registration through the app's UI under Robolectric against the server of the StandInApp
 * rule. openRegistration launches the app, waits for the login screen, optionally selects a login
 * tab, presses "Sign up" and waits until the form's loader has gone. form holds the registration
 * fragment's root view and must be reassigned after every return to the form, because the
 * fragment's view is rebuilt. signingKeys publishes a fresh key pair through system properties,
 * and cleanUp clears them after each test. field, shown, error and type reach into the custom
 * field views by nested ids.
 */
package com.fenlabex.bet20.architecture.features.start.registration

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenlabex.bet20.EPARAKSTS_CALLBACK_URL
import com.fenlabex.bet20.Home
import com.fenlabex.bet20.linkRequest
import com.fenlabex.preferences.data.LoginType
import java.net.HttpURLConnection
import java.net.URL
import android.net.Uri
import android.webkit.WebView
import com.fenlabex.bet20.databinding.FragmentLoginBinding
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.StartScreen
import com.fenlabex.bet20.cancelPrompt
import com.fenlabex.bet20.clickable
import com.fenlabex.bet20.visibleTexts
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

    private val server get() = app.server
    private lateinit var activity: StartActivity
    private lateinit var form: View

    @After
    fun cleanUp() {
        // Cleared so that a later test that does not call signingKeys inherits no key.
        System.clearProperty("registration.signingKey")
        System.clearProperty("standin.registrationPublicKey")
    }

    /** Starts the app, presses "Sign up" on the login screen (on the [loginType] tab, if given) and waits for the configured form. */
    private fun openRegistration(loginType: LoginType? = null): StartScreen {
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The splash must end before the login screen can be asserted.
        val screen = StartScreen(activity).awaitLeaving("SplashFragment")
        assertEquals("LoginFragment", screen.destination)
        val signUp = activity.findViewById<View>(R.id.registrationButton)
        awaitUntil { signUp.hasOnClickListeners() } // set once the login configuration has loaded
        loginType?.let { type ->
            val tabs = FragmentLoginBinding.bind(this.screen.requireView()).authTabLayout.tabLayout
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.id == type.loginTypeId }.select()
        }
        signUp.performClick()
        assertEquals("RegistrationFragment", screen.awaitLeaving("LoginFragment").destination)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The registration fragment's view becomes the root for all field lookups.
        form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The form's fields stand from the start; the loader goes once the configured form is bound.
        awaitUntil { field(R.id.loader).visibility == View.GONE }
        return screen
    }

    /**
     * Defaults to 20 seconds; callers pass shorter limits for results that should come quickly.
     */
    private fun awaitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) = runLooperUntil(timeoutMs, done)

    /**
     * Re-reads the primary navigation fragment on each access, so it follows navigation.
     */
    private val screen get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * A new StartScreen is made on each call to read the current destination label.
     */
    private fun label() = StartScreen(activity).destination

    private fun field(id: Int): View = form.findViewById(id)
    private fun shown(id: Int) = field(id).findViewById<TextView>(R.id.text).text.toString()
    /**
     * An error counts only while its view is shown; otherwise the result is "", so an empty string
     * means no error.
     */
    private fun error(id: Int) = field(id).findViewById<TextView>(R.id.inputError).run { if (isShown) text.toString() else "" }
    private fun type(id: Int, text: String) = field(id).findViewById<EditText>(R.id.inputText).setText(text)
    private fun submit() {
        // Clicks the inner action button and then runs pending main-looper work, so validation has
        // run before the test checks.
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
        // The name has text, so only the surname reports an error, and the form stays open.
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
        // The moment exactly 18 years before now.
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        // Latvia (the ip-data country) requires 18 years: no later day can be picked, and the
        // picker opens on the last allowed day.
        assertTrue(dialog.datePicker.maxDate in adult.timeInMillis - 86_400_000L..adult.timeInMillis)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // %tF formats as year-month-day; accepting the picker's opening date puts the last allowed
        // day in the field.
        assertEquals("%tF".format(adult), shown(R.id.birthField))
    }

    /** Taps the form's [id] field, picks the row showing [row] in the list screen it opens, and returns to the rebuilt form. */
    private fun pick(id: Int, row: String) {
        field(id).findViewById<View>(R.id.actionHolder).performClick()
        // Tapping a field opens its list as a separate screen.
        assertEquals("SelectRegistrationDetailFragment", leave("RegistrationFragment"))
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows come from the server and may arrive later, so the test waits for a row showing the
        // text.
        awaitUntil { list.children.any { row in visibleTexts(it) } }
        // clickable finds the view inside the row that takes the tap; the !! fails the test if the
        // row has none.
        clickable(list.children.first { row in visibleTexts(it) })!!.performClick()
        assertEquals("RegistrationFragment", leave("SelectRegistrationDetailFragment"))
        // The form was rebuilt on return, so the old view is replaced.
        form = screen.requireView()
        // Waits until the chosen value is shown on the form.
        awaitUntil { shown(id) == row }
    }

    @Test
    fun countryProvinceAndCurrencyArePickedFromTheirLists() {
        openRegistration()
        // The province field is hidden for Latvia.
        assertEquals(View.GONE, field(R.id.regionField).visibility)
        pick(R.id.countryField, "Estonia")
        // Estonia's form also asks for the province, listed for Estonia only.
        assertTrue(field(R.id.regionField).isShown)
        pick(R.id.regionField, "Harju")
        pick(R.id.currencyField, "USD")
        assertEquals(listOf("Estonia", "Harju", "USD"), listOf(shown(R.id.countryField), shown(R.id.regionField), shown(R.id.currencyField)))
    }

    @Test
    fun privacyAndTermsLinksOpenTheirLabelPagesInTheWebView() {
        openRegistration()
        // For each button: open the page, read its url, go back and reassign form; the part after
        // the label-page path is collected.
        val pages = listOf(R.id.buttonPrivatePolicy, R.id.buttonTermsCondition).map { button ->
            form.findViewById<View>(button).performClick()
            assertEquals("WebContentFragment", leave("RegistrationFragment"))
            val url = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
                .navController.currentBackStackEntry!!.arguments!!.getString("url")!!
            // The back press returns from the web page to the form.
            activity.onBackPressedDispatcher.onBackPressed()
            leave("WebContentFragment")
            form = screen.requireView()
            url.substringAfter("/mobile-app/label-page/")
        }
        assertEquals(listOf("privacy?webView=true", "terms?webView=true"), pages)
    }

    /** A registration signing key made for the run: the app signs with it, the stand-in server checks with it. */
    private fun signingKeys() {
        // A 256-bit EC key pair; getEncoded gives PKCS#8 for the private key and X.509 for the
        // public key, both passed on in Base64.
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        System.setProperty("registration.signingKey", Base64.getEncoder().encodeToString(keys.private.encoded))
        System.setProperty("standin.registrationPublicKey", Base64.getEncoder().encodeToString(keys.public.encoded))
    }

    private fun pickBirthDate(yearsAgo: Int) {
        field(R.id.birthField).findViewById<View>(R.id.actionHolder).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // A date yearsAgo years before today; Calendar months count from 0, as DatePickerDialog's
        // do, so they pass unchanged.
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
            // As in the login tests, each digit's view is found by name, here inside the current
            // navigation fragment.
            screen.requireView().findViewById<View>(id).performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun leave(label: String): String? {
        // The same settle rule as in the sign-in tests: new label, matching fragment class and a
        // view, waited for up to 30 seconds.
        awaitUntil(30_000) { label() != label && screen.javaClass.simpleName == label() && screen.view != null }
        return label()
    }

    /** Fills the configured form as a person of twenty with [email], its sent code and a password. */
    private fun fillTheForm(email: String) {
        type(R.id.nameField, "Maija")
        type(R.id.surnameField, "Liepa")
        // Twenty years is past Latvia's required 18.
        pickBirthDate(20)
        typeFocused(R.id.emailInputText, email)
        // The code goes out through the signed v2/registration/confirmation-request.
        field(R.id.emailField).findViewById<View>(R.id.resendButton).performClick()
        // Waits until the server has recorded a code for this address, then types that code.
        awaitUntil { server.sentCode(email) != null }
        form.findViewById<View>(R.id.emailCodeView).findViewById<EditText>(R.id.inputText).run {
            requestFocus()
            setText(server.sentCode(email))
        }
        typeFocused(R.id.newPasswordEditText, "Maija2024x")
        // The repeat field holds the same password, so the pair matches.
        typeFocused(R.id.repeatPasswordEditText, "Maija2024x")
    }

    @Test
    fun eparakstsRegistrationSignsOnTheSignersPageAndRegistersThroughTheCallback() {
        signingKeys()
        openRegistration(LoginType.TYPE_EPARAKST)
        fillTheForm("maija.ep@example.test")
        // With the e-signature tab the submit opens the signer's page instead of registering
        // directly.
        submit()
        assertEquals("WebContentFragment", leave("RegistrationFragment"))
        // The signer's page: a person without an account signs and is sent back to the app's callback.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // A personal code that belongs to no account, so the callback registers a new person.
        val page = URL(host.navController.currentBackStackEntry!!.arguments!!.getString("url") + "&personalCode=010203-12345")
            .openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        // The app fixes its callback address once per process (a top-level val).
        val callback = EPARAKSTS_CALLBACK_URL + "?" + Uri.parse(page.getHeaderField("Location")).encodedQuery
        val web = screen.requireView().findViewById<WebView>(R.id.webView)
        // linkRequest wraps the callback URL as a request that the WebView client handles.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, linkRequest(callback))
        // Returning to the form comes first; only then does registration lead to PIN creation.
        leave("WebContentFragment") // back on the form, which registers with the signer's code and state
        assertEquals("PinFragment", leave("RegistrationFragment"))
    }

    @Test
    fun smartIdRegistrationShowsTheCodeAndRegistersThePersonWhoConfirmedIt() {
        signingKeys()
        openRegistration(LoginType.TYPE_SMART_ID)
        fillTheForm("maija.sid@example.test")
        // The Smart-ID form also asks for the personal code the session starts with.
        type(R.id.latvianPersonalId, "010203-12345")
        submit()
        // The loader is shown while the session waits for confirmation.
        awaitUntil { form.findViewById<View>(R.id.smartIdLoader).isShown }
        assertTrue(form.findViewById<View>(R.id.smartIdLoader).isShown)
        assertEquals("PinFragment", leave("RegistrationFragment"))
    }

    @Test
    fun emailRegistrationWithItsCodeCreatesThePinAndEndsOnRegistrationCompleteWithTheDeposit() {
        signingKeys()
        openRegistration()
        fillTheForm("maija@example.test")
        // The bet limit: the configured default (a daily wager limit), changed in the picker's wheel.
        val limitType = form.findViewById<TextView>(R.id.limitTypeValue)
        // The configured default limit type shown before any change.
        assertEquals("Wager limit", limitType.text.toString())
        form.findViewById<View>(R.id.borderAroundLimitType).performClick()
        // The condition is never true, so this simply runs the looper for one second while the
        // picker dialog opens.
        runLooperUntil(1_000) { false }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Picks the option in the Compose picker by its visible text.
        tapCompose(picker, "Deposit limit (month)")
        tapCompose(picker, activity.getString(R.string.done).uppercase()) // the button shows its label in capitals
        assertEquals("Deposit limit", limitType.text.toString())
        submit()
        assertEquals("PinFragment", leave("RegistrationFragment"))
        // The server must have stored the chosen deposit limit as exactly this JSON.
        assertEquals("""{"deposit":{"amount":500,"periodType":3,"period":30}}""", server.registeredLimits("maija@example.test"))
        enterPin("1357")
        enterPin("1357")
        cancelPrompt() // the biometrics offer is declined
        // First input: the keyboard choice, then the registration-complete screen.
        assertEquals("KeyboardTypeFragment", leave("PinFragment"))
        // Saves the preselected keyboard choice.
        screen.requireView().findViewById<View>(R.id.saveBtn).performClick()
        assertEquals("RegistrationCompleteFragment", leave("KeyboardTypeFragment"))
        // A new account reads its title, a line and the two buttons' words.
        assertEquals(listOf("Registration complete", "Make your first deposit and start playing", "Start", "Later"),
            visibleTexts(screen.requireView()))
        screen.requireView().findViewById<View>(R.id.startButton).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // Home is started with the "openDeposit" extra set to true.
        assertTrue(home.getBooleanExtra("openDeposit", false))
    }

    /** Performs the click action of the Compose node under [root] that shows [text]. */
    private fun tapCompose(root: View, text: String) {
        // Depth-first search for the first view that is a Compose root.
        fun compose(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { compose(it) }
        // Depth-first search through the semantics tree for a node that has a click action and a
        // Text value exactly equal to text.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n
            else n.children.firstNotNullOfOrNull { find(it) }
        // Invokes the node's click action directly; each !! fails the test if the root, the node
        // or the action is missing.
        find(compose(root)!!.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the looper for one second so the click's effects settle.
        runLooperUntil(1_000) { false }
    }

    @Test
    fun accountFromTheOldSiteCompletesItsMigrationWithADocumentAfterSignIn() {
        // A plain password login with an account that the server marks as coming from the old
        // site.
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        StartScreen(activity).awaitLeaving("SplashFragment")
        val login = FragmentLoginBinding.bind(screen.requireView())
        awaitUntil { login.mainView.isVisible }
        login.emailInput.setText("maris@example.test")
        login.passwordEditText.setText("Move2024")
        login.loginButton.binding.actionButton.performClick()
        assertEquals("PinFragment", leave("LoginFragment"))
        enterPin("2468")
        enterPin("2468")
        cancelPrompt() // the biometrics offer is declined
        assertEquals("KeyboardTypeFragment", leave("PinFragment"))
        screen.requireView().findViewById<View>(R.id.saveBtn).performClick()

        // Home reads the account, which must first complete its migration from the old site.
        val home = Home(Robolectric.buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get())
            .await { it == "RegistrationCompleteFragment" }
        assertEquals("RegistrationCompleteFragment", home.destination)
        // Start leads to the migration form instead of the lobby.
        home.click(R.id.startButton).await { it == "MigrationFragment" }
        val migration = home.navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Reaches the inner text input of a migration field.
        fun input(id: Int) = migration.findViewById<View>(id).findViewById<EditText>(R.id.inputText)
        input(R.id.emailField).setText("maris@example.test")
        input(R.id.residenceField).setText("Dzirnavu 7, Riga")
        input(R.id.documentField).setText("AB1234567")
        // The document types come from the server; the dialog preselects the first (Passport).
        runLooperUntil(3_000) { false }
        migration.findViewById<View>(R.id.typeField).findViewById<View>(R.id.actionHolder).performClick()
        runLooperUntil(1_000) { false }
        // Confirm keeps the preselected first type.
        tapCompose(ShadowDialog.getLatestDialog().window!!.decorView, home.activity.getString(R.string.confirm))
        assertEquals("Passport", migration.findViewById<View>(R.id.typeField).findViewById<TextView>(R.id.text).text.toString())
        migration.findViewById<View>(R.id.nextButton).findViewById<View>(R.id.actionButton).performClick()
        // Once the migration is accepted, Home moves on to the lobby.
        home.await { it == "LobbyFragment" }
        assertEquals("LobbyFragment", home.destination)
    }
}
