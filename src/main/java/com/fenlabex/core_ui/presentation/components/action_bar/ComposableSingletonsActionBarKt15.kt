/*
 * Supplies a parameterless composable that renders BackButton with a click handler that does
 * nothing.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.runtime.Composable

internal object ComposableSingletonsActionBarKt15 {
  public val lambda_4: @Composable () -> Unit = @Composable { 
    val onClick: () -> Unit = ComposableSingletonsActionBarKt15_1
    BackButton(onClick = onClick)
  }
}
