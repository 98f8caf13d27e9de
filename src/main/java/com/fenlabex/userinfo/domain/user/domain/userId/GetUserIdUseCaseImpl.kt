/*
 * Returns the user id held in app preferences and ignores its Unit input.
 */
package com.fenlabex.userinfo.domain.user.domain.userId

import com.fenlabex.preferences.AppPrefs

class GetUserIdUseCaseImpl(
    private val appPrefs: AppPrefs
) : GetUserIdUseCase {

    override suspend fun execute(
        input: Unit,
    ): Long {
        return appPrefs.userId.get()
    }
}
