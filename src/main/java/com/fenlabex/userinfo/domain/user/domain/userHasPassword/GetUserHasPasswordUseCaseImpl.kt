/*
 * Reads the has-password flag straight from app preferences and ignores the Unit input.
 */
package com.fenlabex.userinfo.domain.user.domain.userHasPassword

import com.fenlabex.preferences.AppPrefs

class GetUserHasPasswordUseCaseImpl(
    private val appPrefs: AppPrefs
) : GetUserHasPasswordUseCase {

    override suspend fun execute(
        input: Unit,
    ): Boolean {
        return appPrefs.userHasPassword.get()
    }
}
