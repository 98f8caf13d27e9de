/*
 * Private composable that fills the action bar title slot with the localized my-bets label through
 * the shared ActionBarTitle component.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.fenlabex.core_ui.presentation.components.action_bar.ActionBarTitle

/**
 * Needs a RowScope receiver, so it can only be called inside a Row-based action bar; the title
 * text comes from the myBets string resource.
 */
@Composable
private fun RowScope.MyBetsActionBarTitle() {
    ActionBarTitle(
        title = stringResource(com.fenlabex.bet20.R.string.myBets)
    )
}
