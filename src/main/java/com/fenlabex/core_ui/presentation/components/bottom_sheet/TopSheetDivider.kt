/*
 * Draws a small, half-transparent, pill-shaped handle centered across a Column, for the top edge
 * of a sheet.
 */
package com.fenlabex.core_ui.presentation.components.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.color.white

@Composable
fun ColumnScope.TopSheetDivider() {
    Box(modifier = Modifier
        .size(46.dp, 4.dp)
        .align(Alignment.CenterHorizontally)
        .clip(CircleShape)
        .alpha(0.5f)
        .background(color = MaterialTheme.colors.white)
    )
}
