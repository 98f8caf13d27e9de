/*
 * Draws the Material filled Person icon through Icon, using a vector painter that
 * rememberVectorPainter keeps across recompositions of the same call site.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Composable
internal fun ActionBarLambda20(scope: RowScope) {
    Icon(
        painter = rememberVectorPainter(Icons.Default.Person),
        contentDescription = "",
    )
}
