/*
 * Wraps the dialog's openBetLimits call as a no-argument action that can serve as a button
 * callback.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

internal class FastBetDialogOpenBetLimitsAction(
    private val dialog: FastBetDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.openBetLimits()
    }
}
