/*
 * Reads the user id by blocking the calling thread while the get use case runs on the IO
 * dispatcher, so callers need no coroutine; saves suspend and go to the save use case.
 */
package com.fenlabex.userinfo.domain.user.domain.userId

import com.fenlabex.core.dispatchers.AppDispatchers

import kotlinx.coroutines.runBlocking

class UserIdManagerImpl(
    private val saveUserIdUseCase: SaveUserIdUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val appDispatchers: AppDispatchers
    ) : UserIdManager {

    override fun getUserId(): Long {
        return runBlocking(appDispatchers.io) { getUserIdUseCase.execute(Unit) }
    }

    override suspend fun save(userId: Long) {
        saveUserIdUseCase.execute(userId)
    }
}
