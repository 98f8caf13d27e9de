/*
 * Fronts the two has-password use cases: a read passes Unit to the get use case, and a write
 * forwards the flag unchanged to the save use case.
 */
package com.fenlabex.userinfo.domain.user.domain.userHasPassword

class UserHasPasswordManagerImpl(
    private val getUserHasPasswordUseCase: GetUserHasPasswordUseCase,
    private val saveUserHasPasswordUseCase: SaveUserHasPasswordUseCase,

    ) : UserHasPasswordManager {
    override suspend fun getUserHasPassword(): Boolean {
        return getUserHasPasswordUseCase.execute(Unit)
    }

    override suspend fun save(userHasPassword: Boolean) {
        saveUserHasPasswordUseCase.execute(userHasPassword)
    }
}
