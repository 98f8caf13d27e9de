/*
 * Fetches bet limit configurations by delegating to BetLimitsApi and letting handleRequest turn
 * the call into an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.bet_limits.data

import com.fenlabex.network.api.bet_limits.BetLimitsApi
import com.fenlabex.network.model.response.bet_limits.BetLimitConfigurations
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class BetLimitConfigurationsRepositoryImpl(
    private val api: BetLimitsApi
) : BetLimitConfigurationsRepository {

    override suspend fun loadBetLimitConfigurations(): ApiResult<BetLimitConfigurations> {
        // No mapping happens here; the response model is passed up unchanged.
        return handleRequest{ api.loadBetLimitConfigurations() }
    }
}
