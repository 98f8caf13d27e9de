/*
 * Wraps BackButton in a parameterless composable, wiring onClick to a shared object that does
 * nothing.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.runtime.Composable

internal object ComposableSingletonsActionBarKt16 {
  public val lambda_5: @Composable () -> Unit = @Composable { 
    val onClick: () -> Unit = ComposableSingletonsActionBarKt16_1
    BackButton(onClick = onClick)
  }
}
