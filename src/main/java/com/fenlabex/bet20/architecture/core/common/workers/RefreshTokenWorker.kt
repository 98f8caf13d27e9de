package com.fenlabex.bet20.architecture.core.common.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.fenlabex.network.domain.provider.UserTokenManager
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Runs as a periodic job and refreshes the token saved at the time of each run (the one the run
 * before saved), not the one startRefreshWorker put in its input data, which stays as it was at
 * scheduling. After sign-out the saved token is empty, so the run fails without a network call.
 */
class RefreshTokenWorker(
    context: Context,
    params: WorkerParameters,
    private val userTokenManager: UserTokenManager
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {

        val token = userTokenManager.getToken() ?: ""

        val repository by inject<WorkerRepository>()

        // A missing or empty token fails without a network call.
        if (token.isEmpty()) return Result.failure()

        return try {
            val refresh = repository.refresh(token)
            // An empty result means the response carried no access token, so nothing is saved.
            if (refresh.isNotEmpty()) {
                userTokenManager.saveToken(refresh)
                return Result.success()
            } else {
                return Result.failure()
            }
        } catch (_: IOException) {
            Result.failure()
        }
    }
}
