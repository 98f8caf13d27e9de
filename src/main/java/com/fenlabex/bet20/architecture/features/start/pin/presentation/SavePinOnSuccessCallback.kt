/*
 * File-private function object forwarding each received password unchanged to onSuccessPinCreate.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

private class SavePinOnSuccessCallback(
    private val onSuccessPinCreate: (password: String) -> Unit
) : (String) -> Unit {
    override fun invoke(password: String) {
        onSuccessPinCreate(password)
    }
}
