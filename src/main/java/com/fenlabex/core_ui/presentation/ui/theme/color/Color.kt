/*
 * Top-level Compose colors shared across the UI: single ARGB colors, gradient lists of two or five
 * stops, and one list pairing colors with dp sizes. The gradient helpers split 0–100% progress
 * evenly between neighbouring stops of such lists.
 */
package com.fenlabex.core_ui.presentation.ui.theme.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val backgroundColor = Color(0xFF3C3C3C)
val eventColor = Color(0xFF565656)
val tabsColor = Color(0xFF797979)
val secondaryColor = Color(0xFF6B6B6B)
val whiteColor = Color.White
val grayFontColor = Color(0xFFB9B9B9)
val redColor = Color(0xFFF54744)
val yellowColor = Color(0xFFFFD43C)
val accentColor = Color(0xFFE96E32)
val greenColor = Color(0xFF30D131)
val shadowColor = Color(0xFFFFFFFF)
val redShadowColor = Color(0xFFFF3E3E)
val textColor = Color(0xFFFFFFFF)
val greenProgressColor = Color(0xFF4BE94C)
val salmonColor = Color(0xFFFF7B79)

val eventGradientColors = listOf(
    Color(0xFF565656),
    Color(0xFFA1A1A1)
)

val yellowGradientColors = listOf(
    Color(0xFFFF8A00),
    Color(0xFFFFDB5C)
)

val greenGradientColors = listOf(
    Color(0xFF35AB36),
    Color(0xFF20F021)
)

/**
 * With five stops the gradient helpers use four 25% intervals, so progress 50 of 100 gives ratio 1
 * between the second and third stop, which yields the third color.
 */
val comboBoostProgressColors = listOf(
    Color(0xFF30AE17),
    Color(0xFFA4D93E),
    Color(0xFFE3E749),
    Color(0xFFE7C449),
    Color(0xFFF4713C)
)

val accentGreenGradient = listOf(
    Color(0xFFD6591C),
    Color(0xFFFF935F),
)
val accentRedGradient = listOf(
    Color(0xFFFF3E3E),
    Color(0xFFFF7C7C),
)

val comboShadowColors = listOf(
    Color(0x809F9F9F) to 18.dp,
    Color(0x73B9B9B9) to 9.dp,
    Color(0xCC9F9F9F) to 9.dp,
    Color(0x35FFFFFF) to 12.dp,
)
