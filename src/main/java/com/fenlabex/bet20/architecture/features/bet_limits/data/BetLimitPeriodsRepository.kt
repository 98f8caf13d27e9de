/*
 * Contract for fetching bet limit periods, with the outcome wrapped in an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.bet_limits.data

import com.fenlabex.network.model.response.bet_limits.BetLimitPeriods
import com.fenlabex.network.retrofit.ApiResult

interface BetLimitPeriodsRepository {
    suspend fun loadBetLimitPeriods(): ApiResult<BetLimitPeriods>
}
