/*
 * Reacts to a biometric check result, given as a changed-biometrics flag and a Cipher, by handing
 * on the password and saving it again.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

import javax.crypto.Cipher

private class BiometricErrorCallback(
    private val onSuccessCheckPin: (password: String) -> Unit,
    private val secretPassword: String,
    private val viewModel: PinViewModel
) : (Boolean, Cipher) -> Unit {

    override fun invoke(isBiometricChanged: Boolean, cipher: Cipher) {
        // A false flag does nothing; when true, the password is handed on before the cipher-based
        // save starts.
        if (isBiometricChanged) {
            onSuccessCheckPin(secretPassword)
           viewModel.saveSecretByBiometric(cipher, BiometricErrorClearPassword(viewModel))
        }
    }
}
