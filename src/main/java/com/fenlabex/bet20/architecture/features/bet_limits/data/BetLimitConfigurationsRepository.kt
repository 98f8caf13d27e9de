/*
 * Contract for fetching bet limit configurations, with the success or error outcome wrapped in an
 * ApiResult.
 */
package com.fenlabex.bet20.architecture.features.bet_limits.data

import com.fenlabex.network.model.response.bet_limits.BetLimitConfigurations
import com.fenlabex.network.retrofit.ApiResult

interface BetLimitConfigurationsRepository {
    suspend fun loadBetLimitConfigurations(): ApiResult<BetLimitConfigurations>
}
