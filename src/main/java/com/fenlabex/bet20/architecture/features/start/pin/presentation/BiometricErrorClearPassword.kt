/*
 * Stores null as the biometric password via settingsUseCase and ignores the returned state.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

class BiometricErrorClearPassword(private val viewModel: PinViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.settingsUseCase.saveBiometricPasswordAndGetState(null)
    }
}
