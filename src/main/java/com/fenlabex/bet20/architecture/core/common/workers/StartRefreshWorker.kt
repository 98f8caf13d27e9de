package com.fenlabex.bet20.architecture.core.common.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.auth0.android.jwt.JWT
import com.fenlabex.network.domain.provider.UserTokenManager
import java.util.concurrent.TimeUnit

fun startRefreshWorker(
    token: String,
    userTokenManager: UserTokenManager,
    context: Context,
) {
    userTokenManager.saveToken(token)

    try {
        val decodedJWT = JWT(token)
        val iat = decodedJWT.getClaim("iat").asLong()
        val exp = decodedJWT.getClaim("exp").asLong()

        // Lifetime in seconds; a missing iat or exp throws here and falls to the 15-minute
        // schedule below.
        var time = exp!! - iat!!

        // Refresh an hour before expiry, but never more often than every 15 minutes
        if (time > TimeUnit.HOURS.toSeconds(1)) {
            time -= TimeUnit.MINUTES.toSeconds(60)
        } else {
            time = TimeUnit.MINUTES.toSeconds(15)
        }

        startPeriodicRefreshTokenTask(
            context = context,
            token = token,
            time = if (time >= TimeUnit.MINUTES.toSeconds(15)) time else TimeUnit.MINUTES.toSeconds(
                15
            )
        )
    } catch (e: Exception) {
        startPeriodicRefreshTokenTask(
            context = context,
            token = token,
            time = TimeUnit.MINUTES.toSeconds(15)
        )
    }
}

private fun startPeriodicRefreshTokenTask(
    context: Context,
    token: String,
    time: Long,
) {
    // One unique name per app uid, so REPLACE drops the previous schedule and its old token.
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
