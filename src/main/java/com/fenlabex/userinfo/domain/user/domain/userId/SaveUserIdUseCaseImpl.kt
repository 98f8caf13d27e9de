/*
 * Writes a user id to app preferences unless it equals the last id this instance wrote.
 */
package com.fenlabex.userinfo.domain.user.domain.userId

import com.fenlabex.preferences.AppPrefs

class SaveUserIdUseCaseImpl(
    private val appPrefs: AppPrefs
) : SaveUserIdUseCase {

    /**
     * Starts at 0, so a first save of 0 writes nothing.
     */
    private var oldValue: Long = 0L

    override suspend fun execute(
        input: Long,
    ) {
        if (input != oldValue) {
            appPrefs.userId.set(input)
            oldValue = input
        }
    }
}
