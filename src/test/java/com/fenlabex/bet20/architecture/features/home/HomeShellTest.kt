package com.fenlabex.bet20.architecture.features.home

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.deep_links.DeepLinkAction
import com.fenlabex.bet20.architecture.features.deep_links.HandleDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.deep_links.SavePendingDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManagerImpl
import com.fenlabex.bet20.architecture.features.home.domain.SportManagerImpl
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.BackgroundTimeState
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.GetBackgroundTimeStateImpl
import com.fenlabex.bet20.architecture.features.lists.DefaultLanguage
import com.fenlabex.bet20.architecture.features.lists.platformApi
import com.fenlabex.bet20.architecture.features.lobby.domain.LobbyLoaderManagerImpl
import com.fenlabex.bet20.architecture.features.sport_menu.data.SportMenuRepositoryImpl
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineUseCaseImpl
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineWithAttemptsUseCaseImpl
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveUseCaseImpl
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveWithAttemptsUseCaseImpl
import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepositoryImpl
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesUseCaseImpl
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesWithAttemptsUseCaseImpl
import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.api.sport_menu.SportMenuApi
import com.fenlabex.network.retrofit.createGson
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.di.prefsModule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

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
        val link = StandInServer.start().mainUrl() + "coupon/AB12CD"
        SavePendingDeepLinkUseCase(prefs).execute(Uri.parse(link))

        val handle = HandleDeepLinkUseCase(prefs)
        assertEquals(DeepLinkAction.ReplaceCoupon("AB12CD"), handle.execute(Unit))
        assertEquals(DeepLinkAction.Nothing, handle.execute(Unit))

        SavePendingDeepLinkUseCase(prefs).execute(Uri.parse("https://sportsbook.test/promotions"))
        assertEquals(DeepLinkAction.Nothing, handle.execute(Unit))
        assertNull(prefs.pendingDeepLink.get())
    }

    @Test
    fun moreThanAMinuteInTheBackgroundOpensThePin() = runBlocking {
        val prefs = prefs()
        val manager = BackgroundTimeManagerImpl(prefs, GetBackgroundTimeStateImpl())

        assertEquals(BackgroundTimeState.Continue, manager.getBackgroundTimeState())
        manager.setBackgroundStopTime()
        assertEquals(BackgroundTimeState.Continue, manager.getBackgroundTimeState())
        prefs.pinTimeInBackground.set(System.currentTimeMillis() - 61_000L)
        assertEquals(BackgroundTimeState.OpenPin, manager.getBackgroundTimeState())
        manager.clearBackgroundStopTime()
        assertEquals(BackgroundTimeState.Continue, manager.getBackgroundTimeState())
    }

    @Test
    fun lobbyTimerCountsForALoggedInUserOnlyAndResetsOnLogout() {
        var auth = false
        val timer = LobbyTimerUseCase(AppDispatchers(), object : UserAlreadyLoggedInManager {
            override fun isAuth() = auth
        })
        timer.startTimer()
        Thread.sleep(1_300)
        assertNull(timer.timerFlow.value)

        auth = true
        timer.startTimer()
        Thread.sleep(1_300)
        assertEquals("00:00:00", timer.timerFlow.value)
        timer.resetTimer()
        assertNull(timer.timerFlow.value)
    }

    @Test
    fun lobbyLoadsStoriesAndSportCountsOfTheServer() = runBlocking {
        val baseUrl = "https://platform.${StandInServer.start().domain()}/api/"
        val menu = SportMenuRepositoryImpl(platformApi<SportMenuApi>(baseUrl))
        val sports = SportManagerImpl()
        val lobby = LobbyLoaderManagerImpl(
            LoadStoriesWithAttemptsUseCaseImpl(LoadStoriesUseCaseImpl(StoriesRepositoryImpl(platformApi(baseUrl)))),
            LoadSportMenuLineWithAttemptsUseCaseImpl(LoadSportMenuLineUseCaseImpl(menu)),
            LoadSportMenuLiveWithAttemptsUseCaseImpl(LoadSportMenuLiveUseCaseImpl(menu)),
            sports, DefaultLanguage
        )

        val stories = lobby.loadStoriesWithAttempts() as OperationStatus.Success
        assertEquals("Derby day", stories.data.smallStories.first()?.data?.title)
        assertEquals(stories.data.smallStories.size, stories.data.stories!!.size)

        val line = lobby.loadSportMenuLineWithAttempts() as OperationStatus.Success
        val live = lobby.loadSportMenuLiveWithAttempts() as OperationStatus.Success
        assertTrue(line.data.count > 0)
        assertEquals(line.data.count, sports.getPreMatchEventsCount())
        assertEquals(live.data.count, sports.getLiveEventsCount())
    }

    @Test
    fun storiesThatKeepFailingEndAsAnEmptyListAfterTheRetries() = runBlocking {
        val server = MockWebServer()
        repeat(5) { server.enqueue(MockResponse().setResponseCode(500)) }
        val useCase = LoadStoriesWithAttemptsUseCaseImpl(
            LoadStoriesUseCaseImpl(StoriesRepositoryImpl(platformApi(server.url("/api/").toString())))
        )

        val result = useCase.execute(com.fenlabex.core.data.domain.models.LangAndAttemptsDto("en", attempts = 2))

        assertTrue((result as OperationStatus.Success).data.smallStories.isEmpty())
        assertEquals(4, server.requestCount)
        server.shutdown()
    }
}
