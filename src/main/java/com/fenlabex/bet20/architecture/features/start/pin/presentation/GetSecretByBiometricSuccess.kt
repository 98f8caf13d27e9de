/*
 * Forwards the secret password to onSuccess only when isBiometricChangedError is false; otherwise
 * nothing happens.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

internal fun getSecretByBiometricSuccess(
    viewModel: PinViewModel,
    onSuccess: (String) -> Unit,
    secretPassword: String
) {
    if (viewModel.isBiometricChangedError.not()) onSuccess(secretPassword)
}
