package com.fenlabex.bet20.architecture.core.common.managers

import com.fenlabex.core.dispatchers.AppDispatchers
import kotlinx.coroutines.runBlocking

/**
 * Answers the logged-in check synchronously by running the suspending use case to completion on
 * the IO dispatcher.
 */
class UserAlreadyLoggedInManagerImpl(
    private val userAlreadyLoggedInUseCase: UserAlreadyLoggedInUseCase,
    private val appDispatchers: AppDispatchers
) : UserAlreadyLoggedInManager {
    /**
     * The caller's thread waits until both the token check and the key check finish.
     */
    override fun isAuth(): Boolean = runBlocking(appDispatchers.io) {
        userAlreadyLoggedInUseCase.execute(Unit)
    }
}
