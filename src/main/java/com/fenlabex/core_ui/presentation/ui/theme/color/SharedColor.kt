/*
 * Exposes palette values as extension properties on Material Colors; each getter returns a
 * top-level value from Color.kt.
 */
package com.fenlabex.core_ui.presentation.ui.theme.color

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

val Colors.event
    get() = eventColor

val Colors.tabs
    get() = tabsColor

val Colors.white
    get() = whiteColor

val Colors.grayFont
    get() = grayFontColor

val Colors.yellow
    get() = yellowColor

val Colors.accent
    get() = accentColor

val Colors.green
    get() = greenColor

val Colors.shadow
    get() = shadowColor

val Colors.salmon
    get() = salmonColor

val Colors.greenProgress
    get() = greenProgressColor

/**
 * Color(0) has zero alpha, so it is fully transparent.
 */
val Colors.transparent
    get() = Color(0)
