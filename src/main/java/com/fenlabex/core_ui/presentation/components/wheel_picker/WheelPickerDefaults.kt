/*
 * Supplies default selector properties for the wheel picker, built from the current Material
 * theme.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.color.transparent

object WheelPickerDefaults {

    /**
     * Must be called from composition because its defaults read MaterialTheme; backgroundColor
     * becomes the color field, and the default look is an 8dp rounded shape, background at 30%
     * alpha and a 1dp border in the theme's transparent color.
     */
    @Composable
    fun selectorProperties(
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(8.dp),
        backgroundColor: Color = MaterialTheme.colors.background.copy(alpha = 0.3f),
        border: BorderStroke = BorderStroke(1.dp, MaterialTheme.colors.transparent),
    ): SelectorProperties =
        DefaultSelectorProperties(
            enabled = enabled,
            shape = shape,
            color = backgroundColor,
            border = border
        )
}
