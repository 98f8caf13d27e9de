/*
 * Implements () -> Unit, so it passes wherever a plain callback fits.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

class SuccessPinAuthAction(private val onResult: () -> Unit) : () -> Unit {
    override fun invoke() = onResult.invoke()
}
