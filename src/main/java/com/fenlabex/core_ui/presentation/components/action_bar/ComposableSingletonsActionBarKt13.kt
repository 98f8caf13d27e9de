/*
 * Stacks five ActionBar calls top to bottom in a Column, each given a different mix of leading,
 * actions and content lambdas, with a 4 dp Spacer between neighbours. Every lambda is read from a
 * val in a singleton object, so the same instance is passed each time this runs. Slots left out of
 * a call fall back to ActionBar's default parameter values.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsActionBarKt13 {
  /**
   * Takes no parameters, so it can run wherever a plain composable is expected; all sample values
   * are fixed inside.
   */
  public val lambda_20: @Composable () -> Unit = @Composable {
    // A bare Modifier adds no size or padding, so the Column wraps its children.
    val modifier: Modifier = Modifier
    // Top arrangement with Start alignment packs the bars from the top-left; five bars with four 4
    // dp spacers add 16 dp of gaps.
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        ActionBar(
          leading = ComposableSingletonsActionBarKt15.lambda_4
        )
        val modifier_1: Modifier = Modifier
        val height: Dp = 4.0.dp
        val modifier_2: Modifier = modifier_1.height(height = height)
        Spacer(modifier = modifier_2)
        ActionBar(
          leading = ComposableSingletonsActionBarKt16.lambda_5,
          actions = ComposableSingletonsActionBarKt17.lambda_6
        )
        val modifier_3: Modifier = Modifier
        val height_1: Dp = 4.0.dp
        val modifier_4: Modifier = modifier_3.height(height = height_1)
        Spacer(modifier = modifier_4)
        ActionBar(
          actions = ComposableSingletonsActionBarKt18.lambda_7,
          content = ComposableSingletonsActionBarKt2.lambda_10
        )
        val modifier_5: Modifier = Modifier
        val height_2: Dp = 4.0.dp
        val modifier_6: Modifier = modifier_5.height(height = height_2)
        Spacer(modifier = modifier_6)
        ActionBar(
          actions = ComposableSingletons.ActionBarKt.lambda_11,
          content = ComposableSingletons.ActionBarKt.lambda_14
        )
        val modifier_7: Modifier = Modifier
        val height_3: Dp = 4.0.dp
        val modifier_8: Modifier = modifier_7.height(height = height_3)
        Spacer(modifier = modifier_8)
        ActionBar(
          leading = ComposableSingletons.ActionBarKt.lambda_15,
          actions = ComposableSingletons.ActionBarKt.lambda_16,
          content = ComposableSingletons.ActionBarKt.lambda_19
        )
      }
    )
  }
}
