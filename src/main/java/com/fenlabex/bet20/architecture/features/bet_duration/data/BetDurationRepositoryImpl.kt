/*
 * Implements the bet duration repository by passing the request model unchanged to
 * BetDurationApi.saveMetricToRemote through handleRequest.
 */
package com.fenlabex.bet20.architecture.features.bet_duration.data

import com.fenlabex.network.api.bet_duration.BetDurationApi
import com.fenlabex.network.model.request.bet_duration.BetDurationRequestModel
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class BetDurationRepositoryImpl(private val api: BetDurationApi) : BetDurationRepository {
    /**
     * The ApiResult from handleRequest is returned as-is, and SaveBetDurationToRemoteUseCaseImpl
     * decides what to do with it.
     */
    override suspend fun saveBetDurationToRemote(
        betDurationRequestModel: BetDurationRequestModel
    ): ApiResult<*> = handleRequest { api.saveMetricToRemote(betDurationRequestModel) }
}
