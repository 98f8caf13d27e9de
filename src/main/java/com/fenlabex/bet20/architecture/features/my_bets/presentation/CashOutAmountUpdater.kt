/*
 * Updates a cash-out SwipeButton from the current state each time it is invoked. While loading, it
 * plays the button's loading animation. Otherwise it stops the animation and shows the amount, the
 * bet's currency code and the amount status.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.bet20.architecture.features.my_bets.presentation.models.AmountStatus
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.SwipeButton

internal class CashOutAmountUpdater(
    private val isCashOutLoading: Boolean,
    private val bet: MyBetViewState,
    private val cashOutAmount: State<Float?>,
    private val amountStatus: MutableState<AmountStatus>
) : (SwipeButton) -> Unit {
    override fun invoke(button: SwipeButton) {
        if (isCashOutLoading) {
            button.playLoadingAnimation()
        } else {
            button.cancelLoadingAnimation()
            // Both State values are read when the call runs, so each call shows the latest amount
            // and status rather than values captured at construction.
            button.setAmountText(
                cashOutAmount.value,
                bet.currencyCode,
                amountStatus.value,
            )
        }
    }
}
