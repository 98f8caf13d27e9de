/*
 * Renders BalanceView with an amount followed by a long run of digits, with the no-op
 * ActionBarLambda9_1 passed as onRefresh.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun ActionBarLambda9(scope: RowScope) {
    BalanceView(value = "€ 3,361.81 2321321312312312312312312321321321", onRefresh = ActionBarLambda9_1)
}
