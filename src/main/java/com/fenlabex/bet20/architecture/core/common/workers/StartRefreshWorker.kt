/*
 * Saves a newly issued token, then schedules a periodic refresh job whose interval comes from the
 * token's issued-at and expiry claims. startRefreshWorker takes the lifetime, subtracts an offset,
 * and floors the result at a minimum. It passes that interval to startPeriodicRefreshTokenTask,
 * which enqueues RefreshTokenWorker under a name unique to the app uid. The token must be saved
 * first because the worker refreshes the saved token, not its input data.
 */
package com.fenlabex.bet20.architecture.core.common.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.auth0.android.jwt.JWT
import com.fenlabex.bet20.EXPIRATION_OFFSET
import com.fenlabex.bet20.EXPIRATION_TIME
import com.fenlabex.bet20.INITIALIZATION_TIME
import com.fenlabex.bet20.MINIMUM_REFRESH_TIME
import com.fenlabex.network.domain.provider.UserTokenManager
import java.util.concurrent.TimeUnit

fun startRefreshWorker(
    token: String,
    userTokenManager: UserTokenManager,
    context: Context,
) {
    // Saved before decoding, so the worker still has a token when decoding fails and the fallback
    // schedule is used.
    userTokenManager.saveToken(token)

    try {
        val decodedJWT = JWT(token)
        val iat = decodedJWT.getClaim(INITIALIZATION_TIME).asLong()
        val exp = decodedJWT.getClaim(EXPIRATION_TIME).asLong()

        // A malformed token or a missing claim throws here, and the catch schedules at the minimum
        // interval.
        var time = exp!! - iat!!

        // Refresh an hour before expiry, but never more often than every 15 minutes
        if (time > EXPIRATION_OFFSET) {
            time -= EXPIRATION_OFFSET
        } else {
            time = MINIMUM_REFRESH_TIME
        }

        startPeriodicRefreshTokenTask(
            context = context,
            token = token,
            time = if (time >= MINIMUM_REFRESH_TIME) time else MINIMUM_REFRESH_TIME
        )
    } catch (e: Exception) {
        startPeriodicRefreshTokenTask(
            context = context,
            token = token,
            time = MINIMUM_REFRESH_TIME
        )
    }
}

private fun startPeriodicRefreshTokenTask(
    context: Context,
    token: String,
    time: Long,
) {
    // With REPLACE under this name, each call cancels the earlier schedule, so one refresh job
    // exists per app uid.
    val tag = "${context.applicationInfo.uid}:refresh-token-work"
    val inputData = Data.Builder()
    inputData.putString("token", token)

    val constraints =
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    val workerRequest =
        PeriodicWorkRequest
            .Builder(
                RefreshTokenWorker::class.java,
                time, TimeUnit.SECONDS
            )
            .setInitialDelay(time, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .setInputData(inputData.build())
            .build()

    WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(
            tag,
            ExistingPeriodicWorkPolicy.REPLACE, workerRequest
        )
}
