/*
 * Wraps composable content in MaterialTheme with this module's palette, typography and shapes, so
 * descendants can read them through MaterialTheme.colors, typography and shapes. Colour values
 * come from the color package, and the typography and shapes come from sibling theme files.
 */
package com.fenlabex.core_ui.presentation.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

import com.fenlabex.core_ui.presentation.ui.theme.color.backgroundColor
import com.fenlabex.core_ui.presentation.ui.theme.color.eventColor
import com.fenlabex.core_ui.presentation.ui.theme.color.redColor
import com.fenlabex.core_ui.presentation.ui.theme.color.secondaryColor
import com.fenlabex.core_ui.presentation.ui.theme.color.textColor

/**
 * Light palette; entries not passed here, such as surface and onError, keep the lightColors
 * defaults.
 */
private val DefaultPalette = lightColors(
    primary = textColor,
    primaryVariant = textColor,
    secondary = secondaryColor,
    secondaryVariant = secondaryColor,
    background = backgroundColor,
    error = redColor,
    onPrimary = textColor,
    onSecondary = textColor,
    onBackground = textColor,
    onSurface = eventColor,
)

@Composable
fun SoftLabTheme(content: @Composable () -> Unit) {
    MaterialTheme (
        colors = DefaultPalette,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
