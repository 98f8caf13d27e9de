/*
 * Sends the metric through BetDurationRepository and reports a failed result to Sentry; the
 * outcome is not returned to callers.
 */
package com.fenlabex.bet20.architecture.features.bet_duration.domain

import com.fenlabex.bet20.architecture.features.bet_duration.data.BetDurationRepository
import com.fenlabex.network.model.request.bet_duration.BetDurationRequestModel
import com.fenlabex.network.retrofit.ApiResult
import io.sentry.Sentry

internal class SaveBetDurationToRemoteUseCaseImpl(
    private val repository: BetDurationRepository
) : SaveBetDurationToRemoteUseCase {

    override suspend fun execute(input: BetDurationRequestModel) {
        repository.saveBetDurationToRemote(input)
            .let { response ->
                if (response is ApiResult.Error) {
                    // The throwable is wrapped in a new Error before capture, and results that are
                    // not ApiResult.Error are ignored.
                    Sentry.captureException(Error(response.throwable))
                }
            }
    }
}
