/*
 * Forwards a back tap to the listener; a null listener ignores it.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

class ActionBarBackClick(
    private val listener: MultiBetContract.Listener?,
) : () -> Unit {

    override fun invoke() {
        listener?.onBackClicked()
    }
}
