/*
 * Runs the periodic token refresh work through two periods and checks each saved token against the
 * server. WorkManager is reinitialized for testing with the App's own worker factory and a
 * synchronous executor, and startRefreshWorker then enqueues the unique work. The test driver
 * marks the work's constraints and delays as met. The test then waits until UserTokenManager holds
 * a token different from the previous one. Each new token must get HTTP 200 from the user info
 * endpoint.
 */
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

    @Test
    fun eachPeriodSavesANewTokenThatTheServerAccepts() {
        val context = RuntimeEnvironment.getApplication()
        val koin = getKoin()
        val tokens = koin.get<UserTokenManager>()
        val signedIn = runBlocking { annasToken() }
        // The factory is read from the WorkManager the App already configured, before the test
        // instance replaces it, so the worker still gets its Koin-built dependencies. The
        // synchronous executor runs the work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder()
                .setWorkerFactory(WorkManager.getInstance(context).configuration.workerFactory)
                .setExecutor(SynchronousExecutor())
                .build()
        )

        startRefreshWorker(signedIn, tokens, context)
        // Re-queried on each call, because a WorkInfo is a snapshot. The name must be the one the
        // work was enqueued under, or single() throws on the empty list.
        val info = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("${context.applicationInfo.uid}:refresh-token-work").get().single() }
        val work = info().id
        // The first schedule time is kept so the later wait can tell when the work has been
        // rescheduled for its next period.
        val scheduled = info().nextScheduleTimeMillis
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        driver.setAllConstraintsMet(work)
        driver.setInitialDelayMet(work)
        // Both checks are needed: the token is null-checked before it is compared with the sign-in
        // token, and the wait ends only on a new value.
        runLooperUntil { tokens.getToken().let { it != null && it != signedIn } }
        val first = tokens.getToken()!!
        assertNotEquals(signedIn, first)
        assertEquals(200, userInfoStatus(first))

        // The next period (rescheduled once this one has ended, its constraints checked afresh) sends the token captured at scheduling again.
        runLooperUntil { info().let { it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis != scheduled } }
        driver.setAllConstraintsMet(work)
        // setPeriodDelayMet releases a periodic work's later runs, where setInitialDelayMet
        // covered only the first.
        driver.setPeriodDelayMet(work)
        // The wait compares with the first refreshed token, so it ends only when the second period
        // has saved another.
        runLooperUntil { tokens.getToken() != first }
        val second = tokens.getToken()!!
        assertNotEquals(first, second)
        assertEquals(200, userInfoStatus(second))
    }

    /**
     * Opens a fresh connection on every call and reads only the status. Reading responseCode sends
     * the request, and the connection is then closed.
     */
    private fun userInfoStatus(token: String): Int =
        (URL(app.server.platformUrl() + "v2/user/get-info").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            responseCode.also { disconnect() }
        }
}
