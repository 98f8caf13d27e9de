/*
 * Sends the token as a Bearer header to the refresh endpoint and returns the new token, or an
 * empty string when the response has none.
 */
package com.fenlabex.bet20.architecture.core.common.workers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WorkerRepository : KoinComponent {

    private val api by inject<WorkerService>()

    suspend fun refresh(token: String): String {
        val response = api.refresh("Bearer $token").data

        return response?.atoken ?: ""
    }
}
