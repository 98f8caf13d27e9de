/*
 * Retrofit service with two GET calls that take no parameters: one loads bet-limit configurations
 * and the other the user's limit periods. Both return results wrapped in BaseApiResponse.
 */
package com.fenlabex.network.api.bet_limits

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.bet_limits.BetLimitConfigurations
import com.fenlabex.network.model.response.bet_limits.BetLimitPeriods

import retrofit2.http.GET

interface BetLimitsApi : Api {

    @GET("v2/limit-configurations")
    suspend fun loadBetLimitConfigurations(
    ) : BaseApiResponse<BetLimitConfigurations>


    @GET("v2/user/limits/periods")
    suspend fun loadBetLimitPeriods(
    ) : BaseApiResponse<BetLimitPeriods>
}
