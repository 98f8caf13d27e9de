/*
 * Holds another row-scoped composable, with the same body as lambda_6, showing ActionBarTitle with
 * text "Title".
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsActionBarKt18 {
  public val lambda_7: @Composable RowScope.() -> Unit = { 
    val text: String = "Title"
    ActionBarTitle(
      text = text
    )
  }
}
