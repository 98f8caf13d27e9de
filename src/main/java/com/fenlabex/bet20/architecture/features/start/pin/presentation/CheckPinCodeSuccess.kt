/*
 * Delegates a successful PIN check to the view model's initCheckPinOnSuccess, passing every
 * argument except the view model itself in its original order.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

private fun checkPinCodeSuccess(
    viewModel: PinViewModel,
    onSuccessCheckPin: (password: String) -> Unit,
    isChangePin: Boolean,
    pinCode: String,
    initOnBiometricPrompt: (type: BiometricState) -> Unit,
    onLogout: () -> Unit
) {
    viewModel.initCheckPinOnSuccess(
        onSuccessCheckPin,
        isChangePin,
        pinCode,
        initOnBiometricPrompt,
        onLogout
    )
}
