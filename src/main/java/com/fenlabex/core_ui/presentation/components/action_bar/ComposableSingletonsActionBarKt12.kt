/*
 * Holds a shared composable row-scoped lambda whose empty body emits no UI.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsActionBarKt12 {
  public val lambda_2: @Composable RowScope.() -> Unit = { }
}
