/*
 * Retrofit service with a single POST that uploads a bet-duration metric model to v2/metrics and
 * returns an untyped BaseApiResponse.
 */
package com.fenlabex.network.api.bet_duration

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.bet_duration.BetDurationRequestModel
import com.fenlabex.network.model.response.BaseApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface BetDurationApi : Api {

    @POST("v2/metrics")
    suspend fun saveMetricToRemote(
        @Body betDurationRequestModel: BetDurationRequestModel
    ) : BaseApiResponse<Any>
}
