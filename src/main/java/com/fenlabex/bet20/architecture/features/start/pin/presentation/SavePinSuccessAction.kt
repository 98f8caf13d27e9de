/*
 * Holds everything needed after a PIN save succeeds and, when invoked, hands it unchanged to the
 * view model's initSavePinOnSuccess, so the call can be built now and run later.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

class SavePinSuccessAction(
    private val model: PinViewModel,
    private val isCreatePin: Boolean,
    private val onSuccessPinCreate: (String) -> Unit,
    private val isBiometricAuthOnDevice: Boolean,
    private val initOnBiometricPrompt: (BiometricState) -> Unit,
) {
    operator fun invoke() = model.initSavePinOnSuccess(
        isCreatePin = isCreatePin,
        onSuccessPinCreate = onSuccessPinCreate,
        isBiometricAuthOnDevice = isBiometricAuthOnDevice,
        initOnBiometricPrompt = initOnBiometricPrompt,
    )
}
