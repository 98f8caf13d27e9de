package com.fenlabex.core_ui.utils

import android.animation.ArgbEvaluator
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFontColor

fun List<Color>.composeColorFromGradientList(
    progress: Int,
    maxProgress: Int,
    // progress below this value yields the gray font color
    maxDisableProgress: Int = 0,
): Color = composeColorFromGradientList(progress.toFloat(), maxProgress.toFloat(), maxDisableProgress)

fun List<Color>.androidColorFromGradientList(
    progress: Int,
    maxProgress: Int,
    // progress below this value yields the gray font color
    maxDisableProgress: Int = 0,
): Int = androidColorFromGradientList(progress.toFloat(), maxProgress.toFloat(), maxDisableProgress)

fun List<Color>.composeColorFromGradientList(
    progress: Float,
    maxProgress: Float,
    // progress below this value yields the gray font color
    maxDisableProgress: Int = 0,
): Color =
    when {
        // The disable check runs before the size check, so an empty list with disabled progress
        // returns gray instead of throwing.
        maxDisableProgress > progress -> grayFontColor
        size > 1 -> colorFromGradientList(progress, maxProgress).composeColorFromInt
        size == 1 -> first()
        else -> throw Exception("size list must be greater than zero")
    }

fun List<Color>.androidColorFromGradientList(
    progress: Float,
    maxProgress: Float,
    // progress below this value yields the gray font color
    maxDisableProgress: Int = 0,
): Int =
    when {
        maxDisableProgress > progress -> grayFontColor.androidGraphicsColor
        size > 1 -> colorFromGradientList(progress, maxProgress)
        size == 1 -> first().androidGraphicsColor
        else -> throw Exception("size list must be greater than zero")
    }

private fun List<Color>.colorFromGradientList(
    progress: Float,
    maxProgress: Float,
): Int {
    // Callers only reach here with at least two colors, so the interval divisor below is never
    // zero.
    val valuesSize = count()

    // Example: progress 30 of 100 with five colors gives percentage 30, interval 25, mod 5 and
    // ratio 0.2, blended between colors 1 and 2.
    val percentage = progress / maxProgress * 100

    val interval = 100.0f / (valuesSize - 1)
    val mod = percentage % interval
    val value = mod / interval
    var ratio = value

    if (percentage > 0 && value == 0.0f) {
        ratio = 1f
    }

    // Anything at or past the maximum returns the last color before an interval is looked up.
    if (percentage >= 100) return last().toArgb()

    val opposingColorPair = getIntervalColors(percentage, interval)

    return ArgbEvaluator().evaluate(ratio, opposingColorPair.first.toArgb(), opposingColorPair.second.toArgb()) as Int
}

val Int.composeColorFromInt: Color
    get() {
        // Alpha is dropped here, so the resulting Color is always opaque.
        val rgb = this and 0x00FFFFFF
        val hexColor = String.format("#%06X", rgb)
        return hexColor.composeColorFromHex
    }

val String.composeColorFromHex: Color
    get() =
        try {
            Color(android.graphics.Color.parseColor(if (!this.contains("#")) "#$this" else this))
        } catch (ex: Exception) {
            // Unparseable strings fall back to white instead of throwing.
            Color.White
        }

/**
 * Alpha is not carried over; the Android int is always opaque.
 */
val Color.androidGraphicsColor: Int
    get() = android.graphics.Color.rgb((red * 255).toInt(), (green * 255).toInt(), (blue * 255).toInt())

// Finds the pair of neighbouring colors whose interval contains the given percent
private fun List<Color>.getIntervalColors(
    percent: Float,
    intervalPercent: Float,
): Pair<Color, Color> {
    var percentInterval = 0f
    // With an empty list both ends default to white.
    var previousColor: Color = firstOrNull() ?: Color.White
    var nextColor: Color = firstOrNull() ?: Color.White
    for ((index, color) in this.withIndex()) {
        if (index != 0) {
            // percentInterval is the upper bound of the interval ending at the previous color. The
            // first bound at or above percent stops the loop, leaving the two colors around it.
            if (percent <= percentInterval) {
                previousColor = nextColor
                nextColor = color
                break
            } else {
                previousColor = nextColor
                nextColor = color
            }
        }
        percentInterval += intervalPercent
    }
    return previousColor to nextColor
}
