/*
 * Passes the same secret byte array unchanged to onSuccess.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

private fun authWithBiometricsSuccess(onSuccess: (secret: ByteArray) -> Unit, secret: ByteArray) {
    onSuccess(secret)
}
