/*
 * Fills the action bar's filter slot with a filter icon. The icon is tinted by comparing the
 * current filter status with the all-bets value, and its FilterClickAction callback routes clicks
 * to the listener.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fenlabex.bet20.R
import com.fenlabex.bet20.model.bet.BetStatus
import com.fenlabex.core_ui.presentation.components.action_bar.ActionBarIcon
import com.fenlabex.core_ui.presentation.ui.theme.color.accent

internal class MyBetsActionBarFilterContent(
    private val state: MyBetsContract.State,
    private val listener: MyBetsContract.Listener?
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val painter = painterResource(R.drawable.ic_filter_white)
        // Highlight the icon when a filter other than "all" is active
        val iconColor = if (state.filterBetStatus == BetStatus.ALL.value) {
            MaterialTheme.colors.onBackground
        } else {
            MaterialTheme.colors.accent
        }
        // A new FilterClickAction is created on each composition. It holds only the listener, so
        // nothing carries over between compositions.
        ActionBarIcon(painter, iconColor, FilterClickAction(listener))
    }
}
