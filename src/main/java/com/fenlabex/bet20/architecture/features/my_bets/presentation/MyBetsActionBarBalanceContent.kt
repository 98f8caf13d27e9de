/*
 * Fills the action bar's balance slot with a BalanceView. The view gets the state's balance and a
 * DepositClickAction callback that routes deposit clicks to the listener.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenlabex.core_ui.presentation.components.action_bar.BalanceView

internal class MyBetsActionBarBalanceContent(
    private val state: MyBetsContract.State,
    private val listener: MyBetsContract.Listener?
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        BalanceView(state.balance, DepositClickAction(listener))
    }
}
