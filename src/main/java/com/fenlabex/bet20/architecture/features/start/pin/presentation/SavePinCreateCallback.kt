/*
 * Function object that passes each password it receives unchanged to onSuccessPinCreate.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

class SavePinCreateCallback(
    private val onSuccessPinCreate: (password: String) -> Unit
) : (String) -> Unit {
    override fun invoke(password: String) {
        onSuccessPinCreate(password)
    }
}
