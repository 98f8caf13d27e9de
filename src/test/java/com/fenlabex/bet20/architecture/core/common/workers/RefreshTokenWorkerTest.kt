package com.fenlabex.bet20.architecture.core.common.workers

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.fenlabex.bet20.App
import com.fenlabex.bet20.StandInApp
import com.fenlabex.bet20.annasToken
import com.fenlabex.bet20.runLooperUntil
import com.fenlabex.network.domain.provider.UserTokenManager
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The token refresh job: the periodic work that startRefreshWorker enqueues (after a PIN sign-in or a
 * password change), built by the App's own Koin worker factory and run by WorkManager's test driver
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RefreshTokenWorkerTest {
    @get:Rule
    val app = StandInApp()

    private val context get() = RuntimeEnvironment.getApplication()
    private val tokens get() = getKoin().get<UserTokenManager>()
    private val driver get() = WorkManagerTestInitHelper.getTestDriver(context)!!
    private fun info() = WorkManager.getInstance(context).getWorkInfosForUniqueWork("${context.applicationInfo.uid}:refresh-token-work").get().single()
    private var scheduled = 0L

    /** Schedules the work for [signedIn] as a PIN sign-in does and lets its first period run; returns the token it saved. */
    private fun firstPeriod(signedIn: String): String {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder()
                .setWorkerFactory(WorkManager.getInstance(context).configuration.workerFactory)
                .setExecutor(SynchronousExecutor())
                .build()
        )

        startRefreshWorker(signedIn, tokens, context)
        scheduled = info().nextScheduleTimeMillis
        driver.setAllConstraintsMet(info().id)
        driver.setInitialDelayMet(info().id)
        runLooperUntil { tokens.getToken().let { it != null && it != signedIn } }
        return tokens.getToken()!!
    }

    /** Lets the next period run once the last one has ended and the work is rescheduled (its constraints checked afresh). */
    private fun nextPeriod() {
        runLooperUntil { info().let { it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis != scheduled } }
        driver.setAllConstraintsMet(info().id)
        driver.setPeriodDelayMet(info().id)
    }

    @Test
    fun eachPeriodSavesANewTokenThatTheServerAccepts() {
        val signedIn = runBlocking { annasToken() }
        val first = firstPeriod(signedIn)
        assertNotEquals(signedIn, first)
        assertEquals(200, userInfoStatus(first))

        // The next period sends the token the first one saved.
        nextPeriod()
        runLooperUntil { tokens.getToken() != first }
        val second = tokens.getToken()!!
        assertNotEquals(first, second)
        assertEquals(200, userInfoStatus(second))
    }

    @Test
    fun aPeriodAfterSignOutLeavesTheSessionSignedOut() {
        val first = firstPeriod(runBlocking { annasToken() })
        // Sign-out as the app does it: the server revokes the current token, then the saved one is cleared.
        (URL(app.server.platformUrl() + "auth/logout").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("Authorization", "Bearer $first")
            responseCode.also { disconnect() }
        }
        tokens.clearToken()
        runLooperUntil { tokens.getToken() == "" }

        nextPeriod()
        runLooperUntil(5_000) { tokens.getToken() != "" }
        assertEquals("", tokens.getToken())
    }

    private fun userInfoStatus(token: String): Int =
        (URL(app.server.platformUrl() + "v2/user/get-info").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            responseCode.also { disconnect() }
        }
}
