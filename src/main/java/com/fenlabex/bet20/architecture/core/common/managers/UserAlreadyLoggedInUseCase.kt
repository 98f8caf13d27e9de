package com.fenlabex.bet20.architecture.core.common.managers

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.domain.provider.UserTokenManager

/**
 * Treats the user as logged in only when both a token and a PIN key pair are stored.
 */
class UserAlreadyLoggedInUseCase(
    private val userTokenManager: UserTokenManager,
    private val userAlreadyCreatePinUseCase: UserAlreadyCreatePinUseCase
) : UseCase<Unit, Boolean> {
    /**
     * The && short-circuits, so the key check runs only for a non-empty token; orEmpty turns a
     * null token into an empty one.
     */
    override suspend fun execute(input: Unit): Boolean =
        userTokenManager.getToken().orEmpty().isNotEmpty() && userAlreadyCreatePinUseCase.execute(Unit)
}
