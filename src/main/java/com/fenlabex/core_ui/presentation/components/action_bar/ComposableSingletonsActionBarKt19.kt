/*
 * Provides a row-scoped composable showing BalanceView with a hard-coded balance string and a
 * do-nothing click callback; ComposableSingletonsActionBarKt2 uses it as a start slot.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsActionBarKt19 {
  public val lambda_8: @Composable RowScope.() -> Unit = @Composable 
    fun RowScope.(): Unit {
      // Already formatted text, passed on unchanged.
      val balance: String = "\u20ac 3,361.81"
      val onClick: () -> Unit = ComposableSingletonsActionBarKt19_1
      BalanceView(
        balance = balance,
        onClick = onClick
      )
    }
}
