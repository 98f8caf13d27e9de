/*
 * Function object forwarding each received token string unchanged to onSuccess.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

class LoginTokenCallback(
    private val onSuccess: (token: String) -> Unit
) : (String) -> Unit {
    override fun invoke(token: String) {
        onSuccess(token)
    }
}
