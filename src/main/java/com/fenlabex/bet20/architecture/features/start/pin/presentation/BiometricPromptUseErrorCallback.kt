/*
 * Adapts a String callback: the secret password it receives goes unchanged to onSuccessPinAuth.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

private class BiometricPromptUseErrorCallback(private val onSuccessPinAuth: (String) -> Unit): (String) -> Unit {
    override fun invoke(secretPassword: String) {
        onSuccessPinAuth(secretPassword)
    }
}
