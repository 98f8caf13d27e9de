/*
 * Forwards a cash-out swipe to the listener with the bet this action was built for, and does
 * nothing when the listener is null.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState

internal class CashOutSwipeAction(
    private val listener: MyBetsContract.Listener?,
    private val bet: MyBetViewState
) : () -> Unit {
    override fun invoke() {
        listener?.onCashOutSwiped(bet)
    }
}
