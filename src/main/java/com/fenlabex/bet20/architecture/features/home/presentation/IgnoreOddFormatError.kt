/*
 * Error handler that swallows any Throwable and does nothing.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

internal object IgnoreOddFormatError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
