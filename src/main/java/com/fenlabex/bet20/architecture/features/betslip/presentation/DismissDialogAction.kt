/*
 * Callback that marks the bet view model's dialog as no longer open.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

internal class DismissDialogAction(
    private val fragment: BetFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setDialogOpened(false)
    }
}
