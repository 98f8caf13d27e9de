package com.fenlabex.bet20

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.os.SystemClock
import android.provider.Settings
import android.net.Uri
import android.view.View
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenlabex.bet20.architecture.core.common.managers.SaveUserTokenUseCase
import com.fenlabex.data.UserPromoBlockersLocalRepository
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.start.login.domain.LoginUseCase
import com.fenlabex.secure.domain.usecase.SavePinCodeDataUseCase
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.getKoin
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import java.io.FileOutputStream
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.keystore.AndroidKeyStoreProvider
import standin.server.StandInServer
import java.security.Security

/**
 * The start command (README): runs the real App and the launcher StartActivity under Robolectric
 * against the stand-in server, lets the splash flow run, and prints the destination reached and
 * the texts on the screen, and draws the screen, as a phone of that size draws it, to target/start.png.
 * Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val app = StandInApp()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val screen = StartScreen(activity).awaitLeaving("SplashFragment")
        println("Destination: ${screen.destination}")
        screen.texts.forEach { println("  $it") }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Drawn: target/start.png")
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

/** Runs the main looper with its clock (the server answers on other threads; screens wait on delays) until [done] holds or [timeoutMs] passes. */
fun runLooperUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end && !runCatching(done).getOrDefault(false)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the app, waits for the login screen, taps the guest button and builds the HomeActivity it starts. */
fun guestHome(): HomeActivity {
    val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    StartScreen(start).awaitLeaving("SplashFragment")
    awaitIpData()
    start.findViewById<View>(R.id.guestButton).performClick()
    return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
}

/**
 * Waits, as a person reading the login screen does, for the splash's background load of the IP data (the lobby reads
 * the casino block it saves once, and with none saved yet treats the casino as blocked).
 */
fun awaitIpData() = runLooperUntil { runBlocking { getKoin().get<UserPromoBlockersLocalRepository>().getPromoBlockers() } != null }

/** Anna's password login through the app's LoginUseCase: the access token the stand-in issues. */
suspend fun annasToken(): String = getKoin().get<LoginUseCase>().auth(
    password = "Secret123", email = "anna@example.test", type = 1, referer = EnvironmentControl.mainUrl,
).data.atoken

/** Runs the start until the login screen, signs in with [token] (by default anna's login) and creates a PIN as the login and PIN screens do, then starts HomeActivity. */
fun signedInHome(token: suspend () -> String = ::annasToken): Home {
    StartScreen(Robolectric.buildActivity(StartActivity::class.java).setup().get()).awaitLeaving("SplashFragment")
    awaitIpData()
    val koin = getKoin()
    runBlocking {
        koin.get<SaveUserTokenUseCase>().execute(token())
        koin.get<SavePinCodeDataUseCase>().execute(SavePinCodeDataUseCase.SaveUserSessionData("1234"))
    }
    return Home(Robolectric.buildActivity(HomeActivity::class.java).setup().get()).await { it != null }
}

/** HomeActivity as the job tests drive it: its destination, texts and clicks. */
class Home(val activity: HomeActivity) {
    val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    val navController: NavController get() = navHost.navController

    val destination: String? get() = navController.currentDestination?.label?.toString()

    val texts: List<String> get() = visibleTexts(activity.window.decorView)

    /** Runs the main looper until [done] holds for the destination. */
    fun await(timeoutMs: Long = 20_000, done: (String?) -> Boolean): Home {
        runLooperUntil(timeoutMs) { done(destination) }
        return this
    }

    /** Clicks the view with [id] or, for compound rows, its first descendant that listens to clicks. */
    fun click(id: Int): Home {
        clickable(activity.findViewById(id))!!.performClick()
        return this
    }

    /** The controller Robolectric built the activity with (signedInHome keeps only the activity): to turn the phone or send the app to the background. */
    @Suppress("UNCHECKED_CAST")
    fun controller(): ActivityController<HomeActivity> =
        ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(Shadow.extract<ShadowActivity>(activity)) as ActivityController<HomeActivity>

    /** Whether the dialog fragment tagged [tag] is shown over this screen. */
    fun dialogShown(tag: String): Boolean =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true

    /** The screens passed through from [action] until [label] was among them (a screen that leaves itself at once, as the pay-session loader does, is still seen). */
    fun visits(label: String, action: () -> Unit): List<String?> {
        val seen = mutableListOf<String?>()
        navController.addOnDestinationChangedListener { _, d, _ -> seen += d.label?.toString() }
        action()
        runLooperUntil { label in seen }
        return seen
    }
}

/** Taps this view as a finger does: the window enters touch mode (as a phone's does at a touch), then a down and an up at the view's centre go to the window. */
fun View.fingerTap() {
    rootView.viewRootImpl.touchModeChanged(true)
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { getLocationInWindow(it) }
    val t = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + width / 2f, at[1] + height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** [view] itself if it listens to clicks, else its first descendant (depth first) that does. */
fun clickable(view: View): View? {
    if (view.hasOnClickListeners()) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
    return null
}

/** A main-frame GET of [url], as a tapped link hands it to a WebViewClient. */
fun linkRequest(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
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
 * leaves until first use, and the system's AndroidKeyStore provider, here its stand-in) and starts the stand-in server; afterwards stops the App's Koin and
 * releases WorkManager, the key store and the server, so that the next test's App can start both again in the same JVM.
 * EnvironmentControl's URLs are static and outlive a test in the same JVM: they are pointed at this
 * test's [server] at once (remote config fetched, URLs rebuilt, as the splash does later), so that
 * APIs the App makes before the splash's fetch do not keep the previous test's server address.
 */
class StandInApp : ExternalResource() {
    lateinit var server: StandInServer
    private val setProperties = mutableListOf<String>()

    /** Sets a stand-in or remote-config system property for this test only. */
    fun property(name: String, value: String) {
        setProperties += name
        System.setProperty(name, value)
    }

    override fun before() {
        Security.addProvider(AndroidKeyStoreProvider())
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
        server = StandInServer.start()
        Firebase.remoteConfig.fetchAndActivate()
        EnvironmentControl.updateUrls()
    }

    override fun after() {
        setProperties.forEach { System.clearProperty(it) }
        // The test's windows go (the next test's frames would still lay them out), and what their removal
        // hands to Compose's main dispatcher runs now: a dispatch the looper's reset drops leaves that
        // process-wide dispatcher waiting for it, and no later Compose screen would recompose.
        WindowManagerGlobal.getInstance().let { windows -> windows.windowViews.toList().forEach { windows.removeView(it, true) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        Security.removeProvider(AndroidKeyStoreProvider.NAME)
        server.close()
    }
}
