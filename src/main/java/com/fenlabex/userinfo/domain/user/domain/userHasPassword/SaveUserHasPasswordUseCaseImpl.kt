/*
 * Writes the given has-password flag to app preferences on every call, without checking whether it
 * changed.
 */
package com.fenlabex.userinfo.domain.user.domain.userHasPassword

import com.fenlabex.preferences.AppPrefs

class SaveUserHasPasswordUseCaseImpl(
    private val appPrefs: AppPrefs
) : SaveUserHasPasswordUseCase {

    override suspend fun execute(
        input: Boolean,
    ) {
        appPrefs.userHasPassword.set(input)
    }
}
