/*
 * Launches the real app under Robolectric and asserts which screen replaces the splash for each
 * server or remote-config setting. The StandInApp rule owns the server, and its property calls
 * must come before start() so that the splash reads them. start() builds StartActivity and waits
 * through StartScreen until SplashFragment has gone, returning the activity together with the
 * screen. awaitUntil drives the main looper for waits that are not tied to navigation, such as
 * data stored by background work.
 */
package com.fenlabex.bet20.architecture.features.start

import android.os.Looper
import android.view.View
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.StartScreen
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.domain.registrationIpData.RegistrationIpDataManager
import com.fenlabex.secure.domain.repository.KeyPairRepository
import com.fenlabex.secure.domain.usecase.SaveKeyPairByPasswordUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/** The start: App + StartActivity run the splash flow against the stand-in server and its gates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartGatesTest {
    /**
     * Gives each test its own app and server; a property set in one test does not carry into the
     * next.
     */
    @get:Rule
    val app = StandInApp()

    /**
     * The pair lets a test both read the destination and find views in the activity.
     */
    private fun start(): Pair<StartActivity, StartScreen> {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        return activity to StartScreen(activity).awaitLeaving("SplashFragment")
    }

    /**
     * Polls for up to 30 seconds. Each round runs pending main-looper work and then sleeps 50 ms
     * so background threads can progress. At timeout it returns silently and leaves the following
     * assertion to report the failure.
     */
    private fun awaitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun freshStartShowsLogin() {
        // With no stored keys and no gate set, the splash ends on the login screen.
        assertEquals("LoginFragment", start().second.destination)
    }

    @Test
    fun storedSessionShowsPin() {
        // What SavePinCodeDataUseCase stores once a PIN is set after a login: the key pair, the
        // private key encrypted with the secret password.
        val keyPair = get<KeyPairRepository>(KeyPairRepository::class.java).generateKeyPair()
        // runBlocking because execute suspends; the random UUID serves as the secret password,
        // since only the routing on the next start is checked.
        runBlocking {
            get<SaveKeyPairByPasswordUseCase>(SaveKeyPairByPasswordUseCase::class.java).execute(
                SaveKeyPairByPasswordUseCase.SaveUserSecretData(
                    UUID.randomUUID().toString(), keyPair.private.encoded, keyPair.public.encoded
                )
            )
        }
        assertEquals("PinFragment", start().second.destination)
    }

    @Test
    fun newerVersionOnServerShowsNeedUpdate() {
        // Sets the server's latest version to one newer than the app, which should make the splash
        // stop on the update screen.
        app.property("standin.latest", "1.20.0.230000")
        assertEquals("NeedUpdateFragment", start().second.destination)
    }

    @Test
    fun packageNamedByRemoteConfigShowsDeprecatedApp() {
        // Remote config names a different package, so the app is sent to the deprecated-app
        // screen.
        app.property("remoteconfig.FORCE_UPDATE_NEW_PACKAGE", """{"package":"com.fenlabex.bet21"}""")
        assertEquals("DeprecatedAppFragment", start().second.destination)
    }

    @Test
    fun remoteConfigNamingThisPackageKeepsLogin() {
        // The same key naming this app's own package must not block; the start continues to login.
        app.property("remoteconfig.FORCE_UPDATE_NEW_PACKAGE", """{"package":"com.fenlabex.bet20"}""")
        assertEquals("LoginFragment", start().second.destination)
    }

    @Test
    fun blockedCountryLeavesRegistrationForCountryBlocked() {
        // The server reports the visitor's country as US, which registration treats as blocked.
        app.property("standin.country", "US")
        val (activity, screen) = start()
        // Waits until the registration IP data is stored, so the country check has data when
        // sign-up is pressed.
        awaitUntil { runBlocking { get<RegistrationIpDataManager>(RegistrationIpDataManager::class.java).getRegistrationIpData() } != null }
        val signUp = activity.findViewById<View>(R.id.registrationButton)
        // The button's click listener is attached only after loading, so clicking earlier would do
        // nothing.
        awaitUntil { signUp.hasOnClickListeners() }

        signUp.performClick()
        // Waits through two navigations: away from login, then away from registration, which
        // should land on the blocked-country screen.
        screen.awaitLeaving("LoginFragment").awaitLeaving("RegistrationFragment")

        assertEquals("CountryBlockedFragment", screen.destination)
    }
}
