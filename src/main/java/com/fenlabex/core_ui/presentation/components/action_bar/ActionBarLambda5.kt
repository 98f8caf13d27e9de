/*
 * Shows ActionBarIconInCircle with the Material Settings icon, whose vector painter is remembered
 * across recompositions, and wires onClick to ActionBarLambda5_1, so any call to onClick does
 * nothing.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Composable
internal fun ActionBarLambda5(scope: RowScope) {
    ActionBarIconInCircle(
        painter = rememberVectorPainter(Icons.Default.Settings),
        onClick = ActionBarLambda5_1,
    )
}
