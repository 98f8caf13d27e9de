/*
 * Contract for fetching a session id for a user, returning the raw Retrofit response.
 */
package com.fenlabex.bet20.architecture.features.latrobet_session_id.data

import com.fenlabex.network.model.response.latrobet_session_id.SessionIdResponse
import retrofit2.Response

interface LoadLatrobetSessionIdRepository {
    suspend fun loadLatrobetSessionId(userId: String): Response<SessionIdResponse>
}
