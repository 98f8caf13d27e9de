/*
 * Builds a SwipeButton for the given Context and sets its touch listener from
 * getSwipeButtonTouchListener, which gets the button and a CashOutSwipeAction bound to this
 * factory's listener and bet.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import android.content.Context
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.SwipeButton

internal class CashOutSwipeButtonFactory(
    private val listener: MyBetsContract.Listener?,
    private val bet: MyBetViewState
) : (Context) -> SwipeButton {
    override fun invoke(context: Context): SwipeButton {
        // The touch listener is attached to the new button before it is returned, so every caller
        // gets a button that is already wired.
        return SwipeButton(context).also { button ->
            button.setOnTouchListener(
                getSwipeButtonTouchListener(
                    button,
                    CashOutSwipeAction(listener, bet)
                )
            )
        }
    }
}
