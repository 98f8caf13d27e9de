/*
 * On a swipe, passes the listener a copy of the bet data with cashOutAmount replaced by the held
 * amount, which may be null.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

class MultiBetCashOutSwipeAction(
    private val listener: MultiBetContract.Listener?,
    private val multiBetsData: MultiBetContract.MultiBetsData,
    private val cashOutAmount: Float?,
) : () -> Unit {

    override fun invoke() {
        listener?.onCashOutSwiped(multiBetsData.copy(cashOutAmount = cashOutAmount))
    }
}
