/*
 * Shows text that shrinks its font until it fits its width, hiding it until then. Each layout that
 * overflows width shrinks the style state, which causes another layout. The first layout that fits
 * sets the flag that allows drawing.
 */
package com.fenlabex.core_ui.presentation.components.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun AutoSizeText(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {

    // Starts from textStyle. Each overflowing layout multiplies its font size by 0.9, so two
    // shrinks turn 20sp into 16.2sp.
    var scaledTextStyle by remember { mutableStateOf(textStyle) }
    var readyToDraw by remember { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Skipping drawing while the font is still shrinking keeps oversized sizes from being
            // shown.
            if (readyToDraw) {
                drawContent()
            }
        },
        color = color,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            // Check if text is laid out with overflow
            val didOverflow = textLayoutResult.didOverflowWidth

            if (didOverflow) {
                // Reduce font size and retry layout
                scaledTextStyle = scaledTextStyle.copy(fontSize = scaledTextStyle.fontSize * .9)
            } else {
                // Text fits within available space, ready to draw
                readyToDraw = true
            }
        },
        style = scaledTextStyle,
    )
}
