/*
 * Compose modifier extensions that give cards shadows. shadowCard stacks the built-in elevation
 * shadow under a background in the same shape. advancedShadow paints a rounded rectangle behind
 * the content whose framework paint carries a shadow layer. comboShadow stacks several
 * advancedShadow layers, one for each color and blur pair.
 */
package com.fenlabex.core_ui.utils

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The shadow comes before the background so that the fill covers the shaped, optionally clipped
 * area above the shadow. Clip defaults to true only for a positive elevation.
 */
fun Modifier.shadowCard(
    elevation: Dp = 4.dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
    backgroundColor: Color
) = this
    .shadow(elevation, shape, clip, ambientColor, spotColor)
    .background(backgroundColor, shape)

/**
 * Alpha sets only the rectangle's fill. At the default of 0 the fill is invisible, so only the
 * shadow layer shows, drawn in the opaque color.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 0f,
    cornersRadius: Dp = 0.dp,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,

    ) = drawBehind {

    val transparentColor = color
        .copy(alpha = alpha)
        .toArgb()

    // The unmodified color's ARGB becomes it, the shadow layer's color. The fill keeps the
    // alpha-adjusted copy.
    color.toArgb().also {
        drawContext.canvas.drawRoundRect(
            0f,
            0f,
            size.width,
            size.height,
            cornersRadius.toPx(),
            cornersRadius.toPx(),
            Paint().apply {
                asFrameworkPaint()
                    .apply {
                        this.color = transparentColor
                        // Blur radius and offsets are converted from dp to pixels for the current
                        // density before they reach the framework paint.
                        setShadowLayer(
                            shadowBlurRadius.toPx(),
                            offsetX.toPx(),
                            offsetY.toPx(),
                            it
                        )
                    }
            }
        )
    }
}


fun Modifier.comboShadow(
    shadowColors: List<Pair<Color, Dp>> = listOf(Color.Black to 8.dp),
    alpha: Float = 0f,
    cornersRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
): Modifier {
    // The recursion ends on an empty list, which returns the receiver unchanged. For example,
    // [(Black, 8dp), (Gray, 2dp)] applies advancedShadow(Black, 8dp), then advancedShadow(Gray,
    // 2dp).
    return if(shadowColors.isEmpty()) this
    else {
        this
            .advancedShadow(
                color = shadowColors.first().first,
                alpha = alpha,
                cornersRadius = cornersRadius,
                shadowBlurRadius = shadowColors.first().second,
                offsetY = offsetY,
                offsetX = offsetX
            )
    .comboShadow(
        shadowColors = shadowColors.drop(1),
        alpha = alpha,
        cornersRadius = cornersRadius,
        offsetY = offsetY,
        offsetX = offsetX
    )
    }

}
