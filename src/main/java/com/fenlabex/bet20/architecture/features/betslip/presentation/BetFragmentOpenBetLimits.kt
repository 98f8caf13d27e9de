/*
 * No-argument callback that forwards to BetFragment.openBetLimits when invoked.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

internal class BetFragmentOpenBetLimits(
    private val fragment: BetFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.openBetLimits()
    }
}
