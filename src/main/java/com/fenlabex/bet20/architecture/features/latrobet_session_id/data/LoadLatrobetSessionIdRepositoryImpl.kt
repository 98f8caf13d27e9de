/*
 * Passes the user id straight to the API and returns its Retrofit response unchanged, leaving
 * status and body checks to the caller.
 */
package com.fenlabex.bet20.architecture.features.latrobet_session_id.data

import com.fenlabex.network.api.latrobet_session_id.LatrobetSessionIdApi
import com.fenlabex.network.model.response.latrobet_session_id.SessionIdResponse
import retrofit2.Response

internal class LoadLatrobetSessionIdRepositoryImpl(
    private val api: LatrobetSessionIdApi
) : LoadLatrobetSessionIdRepository {

    override suspend fun loadLatrobetSessionId(userId: String): Response<SessionIdResponse> =
        api.loadSessionId(userId)
}
