/*
 * Binds an error to its handler; invoking the object passes that error.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

class SavePinErrorAction(
    private val onError: (Throwable) -> Unit,
    private val error: Throwable,
) {
    operator fun invoke() = onError.invoke(error)
}
