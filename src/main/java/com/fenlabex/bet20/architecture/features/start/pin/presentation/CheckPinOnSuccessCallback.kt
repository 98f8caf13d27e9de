/*
 * Function object that forwards each password it receives unchanged to onSuccessCheckPin.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

class CheckPinOnSuccessCallback(
    private val onSuccessCheckPin: (password: String) -> Unit
) : (String) -> Unit {
    override fun invoke(password: String) {
        onSuccessCheckPin.invoke(password)
    }
}
