/*
 * Declares one Retrofit GET that puts userId into the path and returns the raw Response, leaving
 * status and null-body checks to the caller.
 */
package com.fenlabex.network.api.latrobet_session_id

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.latrobet_session_id.SessionIdResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface LatrobetSessionIdApi : Api {
    @GET("v1/integrations/latrobet/getSessionId/{userId}")
    suspend fun loadSessionId(
        @Path("userId") userId: String
    ): Response<SessionIdResponse>
}
