/*
 * Wraps a completion callback and runs it unchanged when invoked.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

internal class VerifyCodeCompletion(private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        onComplete()
    }
}
