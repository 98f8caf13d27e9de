/*
 * Defines the Material shape set: small and medium components get 8dp rounded corners, and large
 * ones get square corners.
 */
package com.fenlabex.core_ui.presentation.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(0.dp)
)
