/*
 * Keeps one composable row-scoped lambda whose empty body emits nothing into the row.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsActionBarKt14 {
  public val lambda_3: @Composable RowScope.() -> Unit = { }
}
