/*
 * Forwards a failure and its equalsLast flag unchanged, in that order, to onError.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

internal fun checkPinCodeOnFailure(
    onError: (Throwable, Boolean) -> Unit,
    throwable: Throwable,
    equalsLast: Boolean
) {
    onError.invoke(throwable, equalsLast)
}
