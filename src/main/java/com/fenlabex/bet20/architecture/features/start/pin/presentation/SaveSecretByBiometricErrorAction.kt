/*
 * Wraps a no-argument callback so invoking the object runs it.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

class SaveSecretByBiometricErrorAction(private val onError: () -> Unit) {
    operator fun invoke() = onError.invoke()
}
