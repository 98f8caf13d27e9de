/*
 * Holds fixed Dp sizes shared across the UI for component heights and extra padding.
 */
package com.fenlabex.core_ui.presentation.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimensions {
    val progressBarHeight = 16.dp
    val bigProgressBarHeight = 48.dp
    val buttonHeight = 48.dp
    val myBetsLoadersHeight: Dp = 145.dp
    val extraPaddingWithCoupon = 88.dp
}
