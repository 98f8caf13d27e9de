package com.fenlabex.bet20

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivity
import androidx.work.impl.WorkManagerImpl
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer

/**
 * The start command (README): runs the real App and the launcher StartActivity under Robolectric
 * against the stand-in server, lets the splash flow run, and prints the destination reached and
 * the texts on the screen. Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStart {
    @get:Rule
    val app = StandInApp()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val screen = StartScreen(activity).awaitLeaving("SplashFragment")
        println("Destination: ${screen.destination}")
        screen.texts.forEach { println("  $it") }
    }
}

/** What StartActivity shows once the splash flow has moved on (shared with the start tests). */
class StartScreen(private val activity: StartActivity) {
    private val navController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    val destination: String?
        get() = navController.currentDestination?.label?.toString()

    val texts: List<String>
        get() = visibleTexts(activity.window.decorView)

    /** Runs the main looper (the network calls answer on other threads) until the label changes. */
    fun awaitLeaving(label: String, timeoutMs: Long = 30_000): StartScreen {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (destination != null && destination != label) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }
}

/** The non-blank texts of the visible TextViews under [view], in layout order (shared by the job tests). */
fun visibleTexts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
    if (view.visibility != View.VISIBLE) return into
    if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
    if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), into)
    return into
}

/**
 * For tests that run the real App (`@Config(application = App::class)`): makes Robolectric's device
 * what a phone is at launch (online, with a device id and its haptic setting, the manifest's content providers created, which Robolectric
 * leaves until first use) and starts the stand-in server; afterwards stops the App's Koin and
 * releases WorkManager, so that the next test's App can start both again in the same JVM.
 */
class StandInApp : ExternalResource() {
    override fun before() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5a17e0d1c0ffee42")
        Settings.System.putInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1)
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
            .providers?.forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        StandInServer.start()
    }

    override fun after() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }
}
