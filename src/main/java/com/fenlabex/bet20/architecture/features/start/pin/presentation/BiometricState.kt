/*
 * Sealed state whose one case pairs an optional Cipher with a callback taking a flag and cipher.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

import javax.crypto.Cipher

sealed class BiometricState {
    data class OnBiometricEnable(
        val onBiometricEnable: (Boolean, Cipher?) -> Unit,
        val cipher: Cipher?,
    ) : BiometricState()
}
