/*
 * Checks parts of the home shell without an activity: deep-link storage and handling, the
 * background-time PIN rule, the lobby timer, story loading retries and story slide links. Tests
 * that need preferences start a small Koin graph through prefs(), and tearDown stops it so the
 * next test can start one again. Network-backed tests use either a MockWebServer or StandInServer
 * through platformApi.
 */
package com.fenlabex.bet20.architecture.features.home

import android.app.Activity
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.deep_links.DeepLinkAction
import com.fenlabex.bet20.architecture.features.deep_links.HandleDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.deep_links.SavePendingDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManagerImpl
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.BackgroundTimeState
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.GetBackgroundTimeStateImpl
import com.fenlabex.bet20.architecture.features.lists.platformApi
import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepositoryImpl
import com.fenlabex.bet20.architecture.features.stories.domain.FullStoryUseCase
import com.fenlabex.bet20.architecture.features.stories.presentation.FullStoryViewModel
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesUseCaseImpl
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesWithAttemptsUseCaseImpl
import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.api.stories.StoriesApi
import com.fenlabex.network.retrofit.createGson
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.di.prefsModule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    /**
     * Starts Koin with just the preferences module and the Gson it needs, and returns AppPrefs.
     * Call it once per test, because another start needs the stopKoin in tearDown first.
     */
    private fun prefs(): AppPrefs = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(prefsModule, module { single { createGson() } })
    }.koin.get()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun sharedCouponLinkStoredAtColdStartIsHandledOnceAsReplaceCoupon() = runBlocking {
        val prefs = prefs()
        // A coupon link on the server's own main URL; its last path segment is the coupon code.
        val link = StandInServer.start().mainUrl() + "coupon/AB12CD"
        SavePendingDeepLinkUseCase(prefs).execute(Uri.parse(link))

        val handle = HandleDeepLinkUseCase(prefs)
        assertEquals(DeepLinkAction.ReplaceCoupon("AB12CD"), handle.execute(Unit))
        // The first handling uses up the pending link, so a second call finds nothing.
        assertEquals(DeepLinkAction.Nothing, handle.execute(Unit))

        // A link on another host is stored but handled as Nothing, and handling still clears it.
        SavePendingDeepLinkUseCase(prefs).execute(Uri.parse("https://sportsbook.test/promotions"))
        assertEquals(DeepLinkAction.Nothing, handle.execute(Unit))
        assertNull(prefs.pendingDeepLink.get())
    }

    @Test
    fun moreThanAMinuteInTheBackgroundOpensThePin() = runBlocking {
        val prefs = prefs()
        val manager = BackgroundTimeManagerImpl(prefs, GetBackgroundTimeStateImpl())

        // With no stop time recorded yet, the state is Continue.
        assertEquals(BackgroundTimeState.Continue, manager.getBackgroundTimeState())
        manager.setBackgroundStopTime()
        // Stopped only just now, well under a minute, so the state is still Continue.
        assertEquals(BackgroundTimeState.Continue, manager.getBackgroundTimeState())
        // 61 000 ms ago is one second past a minute, which gives OpenPin.
        prefs.pinTimeInBackground.set(System.currentTimeMillis() - 61_000L)
        assertEquals(BackgroundTimeState.OpenPin, manager.getBackgroundTimeState())
        manager.clearBackgroundStopTime()
        // Clearing the stop time returns the state to Continue.
        assertEquals(BackgroundTimeState.Continue, manager.getBackgroundTimeState())
    }

    @Test
    fun lobbyTimerCountsForALoggedInUserOnlyAndResetsOnLogout() {
        var auth = false
        // The isAuth override reads the local auth variable, so flipping it changes what the timer
        // sees.
        val timer = LobbyTimerUseCase(AppDispatchers(), object : UserAlreadyLoggedInManager {
            override fun isAuth() = auth
        })
        timer.startTimer()
        Thread.sleep(1_300)
        // A guest gets no count: the flow stays null after more than a second.
        assertNull(timer.timerFlow.value)

        auth = true
        timer.startTimer()
        Thread.sleep(1_300)
        // Signed in, the flow holds the time as hours, minutes and seconds, still 00:00:00 after
        // 1.3 s.
        assertEquals("00:00:00", timer.timerFlow.value)
        timer.resetTimer()
        // Resetting sets the flow back to null.
        assertNull(timer.timerFlow.value)
    }

    @Test
    fun storiesThatKeepFailingEndAsAnEmptyListAfterTheRetries() = runBlocking {
        val server = MockWebServer()
        // Five failures are queued, one more than the four requests counted below.
        repeat(5) { server.enqueue(MockResponse().setResponseCode(500)) }
        val useCase = LoadStoriesWithAttemptsUseCaseImpl(
            LoadStoriesUseCaseImpl(StoriesRepositoryImpl(platformApi(server.url("/api/").toString())))
        )

        // With attempts = 2, the retrying use case makes four requests in all.
        val result = useCase.execute(com.fenlabex.core.data.domain.models.LangAndAttemptsDto("en", attempts = 2))

        // After failing throughout, the result is still Success, with no small stories.
        assertTrue((result as OperationStatus.Success).data.smallStories.isEmpty())
        assertEquals(4, server.requestCount)
        server.shutdown()
    }

    @Test
    fun storySlideLinksOpenPasswordResetOrConfirmTheEmailThenLogin() {
        // A real stories API against StandInServer's platform host, because the view model needs a
        // FullStoryUseCase.
        val api = platformApi<StoriesApi>("https://platform.${StandInServer.start().domain()}/api/")
        val model = FullStoryViewModel(FullStoryUseCase(StoriesRepositoryImpl(api)))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // A plain event path is not one of the handled links.
        assertFalse(model.checkDeepLinksInPath("event/50001"))
        model.checkOnDeepLinks(activity, "https://sportsbook.test/user/password/edit?token=r3s3t", false)
        assertEquals("r3s3t", model.recoveryToken.value)
        model.checkOnDeepLinks(activity, "https://sportsbook.test/user/password/edit?token=n3w&lang=en", false)
        assertEquals("n3w", model.recoveryToken.value) // the token ends at the '&' of the next parameter

        // A confirmation link leads to the login destination, which arrives asynchronously.
        model.checkOnDeepLinks(activity, "https://sportsbook.test/confirmation?token=c0nf1rm&x=1", false)
        // Up to 50 rounds of idling the main looper and sleeping 100 ms, about five seconds, until
        // a destination appears.
        repeat(50) {
            if (model.navigationDestination.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        }
        assertEquals("LoginFragment", model.navigationDestination.value)
    }
}
