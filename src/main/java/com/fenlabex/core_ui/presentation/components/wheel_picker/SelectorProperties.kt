/*
 * Describes a picker selector's border, color, enabled flag and shape as composable getters, each
 * returning a Compose State so readers recompose when it changes.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

interface SelectorProperties {
    @Composable
    fun border(): State<BorderStroke>

    @Composable
    fun color(): State<Color>

    @Composable
    fun enabled(): State<Boolean>

    @Composable
    fun shape(): State<Shape>
}
