package com.fenlabex.bet20.architecture.features.more

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.App
import com.fenlabex.bet20.R
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.StartScreen
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import com.fenlabex.bet20.architecture.core.common.managers.SaveUserTokenUseCase
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.login.domain.LoginUseCase
import com.fenlabex.secure.domain.usecase.SavePinCodeDataUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.fenlabex.bet20.visibleTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The More tab and the signed-in user's screens, from HomeActivity with anna's session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SignedInScreensTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun moreTabListsItsEntriesForASignedInUser() {
        val home = signedInHome().more()
        assertEquals("MoreFragment", home.destination)
        assertTrue(home.texts.toString(), home.texts.containsAll(listOf("Promotions", "VIP sport", "Forecast", "Settings", "€250")))
    }

    @Test
    fun vipSportOpensTheWebContentPageWithItsUrl() {
        val home = signedInHome().more()
        home.click(R.id.vipSportView).await { it == "WebContentFragment" }
        assertEquals("WebContentFragment", home.destination)
        val args = home.navController.currentBackStackEntry!!.arguments!!
        assertEquals("{lang}/sport-vip-programs?webView=true", args.getString("url"))
        assertTrue(args.getBoolean("useToken"))
    }
}

/** Runs the start until the login screen, logs anna in and creates a PIN as the login and PIN screens do, then starts HomeActivity. */
internal fun signedInHome(): Home {
    StartScreen(Robolectric.buildActivity(StartActivity::class.java).setup().get()).awaitLeaving("SplashFragment")
    val koin = getKoin()
    runBlocking {
        val auth = koin.get<LoginUseCase>().auth(
            password = "Secret123", email = "anna@example.test", type = 1, referer = EnvironmentControl.mainUrl,
        )
        koin.get<SaveUserTokenUseCase>().execute(auth.data.atoken)
        koin.get<SavePinCodeDataUseCase>().execute(SavePinCodeDataUseCase.SaveUserSessionData("1234"))
    }
    return Home(Robolectric.buildActivity(HomeActivity::class.java).setup().get()).await { it != null }
}

private fun Home.more() = click(R.id.navigationMore).await { it == "MoreFragment" }

internal class Home(val activity: HomeActivity) {
    val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    val navController: NavController get() = navHost.navController

    val destination: String? get() = navController.currentDestination?.label?.toString()

    val texts: List<String> get() = textsOf(activity.window.decorView)

    /** Runs the main looper (network answers come on other threads) until [done] holds for the destination. */
    fun await(timeoutMs: Long = 20_000, done: (String?) -> Boolean): Home {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && !done(destination)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** Clicks the view with [id] or, for compound rows, its first descendant that listens to clicks. */
    fun click(id: Int): Home {
        val view = activity.findViewById<View>(id)
        clickable(view)!!.performClick()
        return this
    }

    private fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        fun textsOf(view: View): List<String> = visibleTexts(view)
    }
}
