/*
 * Modifier that draws the content, then a horizontal line at half the element's height across its
 * full width.
 */
package com.fenlabex.core_ui.presentation.components.text

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Draws a [color] line of [width] across the middle of the text, as for a win that no longer counts.
 */
fun Modifier.strikeThroughText(color: Color, width: Dp): Modifier = drawWithContent {
    // Content is drawn first, so the line is painted over the text.
    drawContent()
    val y = size.height / 2
    drawLine(color = color, start = Offset(0f, y), end = Offset(size.width, y), strokeWidth = width.toPx())
}
