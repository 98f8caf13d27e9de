/*
 * Builds a row-scoped composable that hands two row-scoped lambdas to ActionBarTwoActions, with
 * lambda_8's balance view as start and lambda_9 as end.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsActionBarKt2 {
  public val lambda_10: @Composable RowScope.() -> Unit = @Composable 
    fun RowScope.() {
      // Reads the object's stored value, so each call passes the same instance.
      val start: @Composable RowScope.() -> Unit = ComposableSingletonsActionBarKt19.lambda_8
      val end: @Composable RowScope.() -> Unit = ComposableSingletons.ActionBarKt.lambda_9
      ActionBarTwoActions(
        start = start,
        end = end
      )
    }

}
