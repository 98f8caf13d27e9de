/*
 * Declares the data-layer contract for sending a bet duration metric to the server.
 */
package com.fenlabex.bet20.architecture.features.bet_duration.data

import com.fenlabex.network.model.request.bet_duration.BetDurationRequestModel
import com.fenlabex.network.retrofit.ApiResult

internal interface BetDurationRepository {
    suspend fun saveBetDurationToRemote(betDurationRequestModel: BetDurationRequestModel): ApiResult<*>
}
