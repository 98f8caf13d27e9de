/*
 * Callback that does nothing when invoked, for places that require a () -> Unit.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
