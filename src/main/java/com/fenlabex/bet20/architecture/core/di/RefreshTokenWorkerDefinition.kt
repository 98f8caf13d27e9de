/*
 * Creates RefreshTokenWorker for Koin by combining the Context and UserTokenManager from the scope
 * with WorkerParameters that the caller must pass as injection parameters.
 */
package com.fenlabex.bet20.architecture.core.di

import android.content.Context

import androidx.work.WorkerParameters

import com.fenlabex.bet20.architecture.core.common.workers.RefreshTokenWorker
import com.fenlabex.network.domain.provider.UserTokenManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshTokenWorkerDefinition : Function2<Scope, ParametersHolder, RefreshTokenWorker> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RefreshTokenWorker {
        // The WorkerParameters must be the first injected parameter; Koin's elementAt throws if
        // position 0 is missing or holds another type.
        val workerParameters: WorkerParameters = parametersHolder.elementAt(0, WorkerParameters::class)
        return RefreshTokenWorker(
            context = scope.get<Context>(),
            params = workerParameters,
            userTokenManager = scope.get<UserTokenManager>()
        )
    }
}
