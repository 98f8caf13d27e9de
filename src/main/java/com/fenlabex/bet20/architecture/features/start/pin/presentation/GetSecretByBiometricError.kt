/*
 * Runs the given onError callback once, with no arguments or checks.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

internal fun getSecretByBiometricError(onError: () -> Unit) {
    onError()
}
