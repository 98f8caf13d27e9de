/*
 * Draws a row of odds as a horizontal bar on a Compose Canvas: a rounded gradient line, a circle
 * at each value, dashes joining neighbouring circles, and each value printed with two decimals
 * alternately above and below the bar. The given odds are preceded by disableProgress placeholder
 * values of 1.00, whose labels use the tabs color instead of grayFont. Each value gets an equal
 * segment of the width, and a running x position moves one segment per value, so each value's
 * circle, dash and label start from the same x.
 */
package com.fenlabex.core_ui.presentation.components.progressbar

import android.graphics.Rect
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.comboBoostProgressColors
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont
import com.fenlabex.core_ui.presentation.ui.theme.color.tabs

@Composable
fun CoefficientProgressBar(
    modifier: Modifier = Modifier,
    odds: List<Float>,
    disableProgress: Int = 2,
    progressColors: List<Color> = comboBoostProgressColors,
    labelTypeface: Typeface? = null
) {
    // With disableProgress 2 and odds [1.5, 2.0], fullOdds is [1.0, 1.0, 1.5, 2.0] and countOdds
    // is 4.
    val fullOdds = List(disableProgress) { 1.00f } + odds
    val countOdds = fullOdds.size

    val grayFont = MaterialTheme.colors.grayFont

    val textGrayInt = grayFont.toArgb()
    val textDisable = MaterialTheme.colors.tabs.toArgb()

    val backgroundColor = MaterialTheme.colors.background

    // Used only as horizontal padding in dp; the bar's own thickness comes from progressBarHeight.
    val strokeWidth = 14f

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimensions.progressBarHeight * 3)
            .padding(start = strokeWidth.dp, end = strokeWidth.dp)
    ) {
        val canvasWidth = size.width
        val canvasHeight = size.height

        // The canvas is three bar heights tall, so the bar fills the middle third and the thirds
        // above and below hold the labels.
        val progressBarHeight = canvasHeight / 3
        // For a 400 px width and 4 values, segments are 100 px, so the first center is at 50 and
        // the last at 350.
        val segmentWidth = canvasWidth / countOdds

        val startX = segmentWidth / 2
        val endX = canvasWidth - segmentWidth / 2

        var currentX = startX
        // The circle's diameter is the bar height divided by 2.66.
        val circleRadius = (progressBarHeight / 2.66f) / 2
        val dashSize = progressBarHeight / 16
        val textPaint = Paint().asFrameworkPaint().apply {
            textSize = 8.dp.toPx()
            color = textGrayInt
            typeface = labelTypeface
        }

        val gradient = Brush.linearGradient(colors = progressColors)

        drawLine(
            brush = gradient,
            start = Offset(startX, canvasHeight / 2),
            end = Offset(endX, canvasHeight / 2),
            strokeWidth = progressBarHeight,
            cap = StrokeCap.Round
        )

        fullOdds.forEachIndexed { index, odd ->
            drawCircle(
                color = backgroundColor,
                radius = circleRadius,
                center = Offset(currentX, canvasHeight / 2),
                blendMode = BlendMode.Overlay,
            )

            // The dash runs from this circle's right edge to the next circle's left edge, so the
            // last value draws none.
            if (index < countOdds - 1) {
                drawLine(
                    color = backgroundColor,
                    start = Offset(currentX + circleRadius, canvasHeight / 2),
                    end = Offset(currentX + segmentWidth - circleRadius, canvasHeight / 2),
                    strokeWidth = dashSize,
                    blendMode = BlendMode.Overlay,
                )
            }
            // True at odd indices (1, 3, ...), whose labels go above the bar; indices 0, 2, ...
            // are drawn below.
            val isEven = index % 2 != 0
            val text = "%.2f".format(odd)

            // Indices below disableProgress are the 1.00 placeholders.
            if (index < disableProgress) {
                textPaint.color = textDisable
            } else {
                textPaint.color = textGrayInt
            }

            drawIntoCanvas { canvas ->
                val nativeCanvas = canvas.nativeCanvas
                val textBounds = Rect()
                textPaint.getTextBounds(text, 0, text.length, textBounds)
                val textHeight = textBounds.height()

                val circleTopY = canvasHeight / 2 - progressBarHeight / 2
                val circleBottomY = canvasHeight / 2 + progressBarHeight / 2

                // The label starts at the circle's left edge, and y is the text baseline: above
                // the bar it sits one text height over the bar top, below it sits two text heights
                // under the bar bottom so the glyphs clear the bar.
                nativeCanvas.drawText(
                    text,
                    currentX - circleRadius,
                    if (isEven) {
                        circleTopY - textHeight
                    } else {
                        circleBottomY + textHeight + textHeight
                    },
                    textPaint
                )
            }

            // Moves to the next segment's center for the following value.
            currentX += segmentWidth
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun CoefficientProgressBarPreview() {
    SoftLabTheme {
    }
}
