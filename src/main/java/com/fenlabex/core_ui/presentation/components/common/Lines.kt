/*
 * Two thin decorative bars are each drawn as a sized Box with a background: a rounded handle
 * centred at the top of a bottom-sheet column, and a full-width divider 1dp high. Both take their
 * colours from MaterialTheme extension properties.
 */
package com.fenlabex.core_ui.presentation.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont
import com.fenlabex.core_ui.presentation.ui.theme.color.white

/**
 * The ColumnScope receiver provides align(CenterHorizontally), so this can only be called inside a
 * Column.
 */
@Composable
fun ColumnScope.BottomSheetTopStick() {
    // Clipping the 46x4 dp box to CircleShape rounds its ends into a pill, and alpha 0.5 halves
    // the white bar's opacity.
    Box(
        modifier = Modifier
            .size(46.dp, 4.dp)
            .align(Alignment.CenterHorizontally)
            .clip(CircleShape)
            .alpha(0.5f)
            .background(MaterialTheme.colors.white)
    )
}

@Composable
fun SeparatorView() {
    // The gray is drawn at 30% alpha.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(MaterialTheme.colors.grayFont.copy(alpha = 0.3f))
    )
}
