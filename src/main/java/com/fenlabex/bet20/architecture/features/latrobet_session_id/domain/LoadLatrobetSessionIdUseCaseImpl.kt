/*
 * Loads a session id for the current user and maps the HTTP response to an OperationStatus:
 * Success with the body's session id, or Error with the response message.
 */
package com.fenlabex.bet20.architecture.features.latrobet_session_id.domain

import com.fenlabex.bet20.architecture.features.latrobet_session_id.data.LoadLatrobetSessionIdRepository
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager

class LoadLatrobetSessionIdUseCaseImpl(
    private val repository: LoadLatrobetSessionIdRepository,
    private val userIdManager: UserIdManager
) : LoadLatrobetSessionIdUseCase {

    override suspend fun execute(input: Unit): OperationStatus<String> {
        val response = repository.loadLatrobetSessionId(userIdManager.getUserId().toString())

        return if (response.isSuccessful) {
            val sessionIdResponse = response.body()

            // A missing body or a null sessionId still gives Success, with an empty string.
            OperationStatus.Success(sessionIdResponse?.sessionId ?: "")
        } else {
            OperationStatus.Error(response.message())
        }
    }
}
