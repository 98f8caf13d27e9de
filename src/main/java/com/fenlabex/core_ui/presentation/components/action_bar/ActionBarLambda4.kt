/*
 * Renders BalanceView with a fixed euro amount, passing the no-op ActionBarLambda4_1 positionally
 * as its second argument.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun ActionBarLambda4(scope: RowScope) {
    BalanceView(value = "€ 3,361.81", ActionBarLambda4_1)
}
