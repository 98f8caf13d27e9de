/*
 * Relays a deposit click to the listener, and does nothing when the listener is null.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

internal class DepositClickAction(
    private val listener: MyBetsContract.Listener?
) : () -> Unit {
    override fun invoke() {
        listener?.onDepositClicked()
    }
}
