/*
 * Fetches bet limit periods from BetLimitsApi, with handleRequest producing the ApiResult.
 */
package com.fenlabex.bet20.architecture.features.bet_limits.data

import com.fenlabex.network.api.bet_limits.BetLimitsApi
import com.fenlabex.network.model.response.bet_limits.BetLimitPeriods
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class BetLimitPeriodsRepositoryImpl(private val api: BetLimitsApi) : BetLimitPeriodsRepository {

    override suspend fun loadBetLimitPeriods(): ApiResult<BetLimitPeriods> {
        // The periods model is returned as received; LoadBetLimitPeriodsUseCaseImpl unpacks it.
        return handleRequest{ api.loadBetLimitPeriods() }
    }
}
