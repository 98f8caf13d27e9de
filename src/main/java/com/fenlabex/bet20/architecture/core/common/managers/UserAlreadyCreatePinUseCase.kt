/*
 * Reports whether a PIN was set up by checking the stored key pair.
 */
package com.fenlabex.bet20.architecture.core.common.managers

import com.fenlabex.core.domain.UseCase
import com.fenlabex.preferences.AppPrefs

class UserAlreadyCreatePinUseCase(
    private val appPrefs: AppPrefs,
) : UseCase<Unit, Boolean> {
    /**
     * Both keys must be non-null and non-empty, so a set private key with an empty public key
     * gives false.
     */
    override suspend fun execute(input: Unit): Boolean =
        !appPrefs.privateKey.get().isNullOrEmpty() && !appPrefs.publicKey.get().isNullOrEmpty()
}
