package com.fenlabex.core_ui.presentation.components.progressbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenlabex.core_ui.presentation.ui.theme.color.comboBoostProgressColors
import com.fenlabex.core_ui.utils.composeColorFromGradientList

/**
 * Combo boost of the bet slip: the boosted odd, coloured along the boost gradient by [position] of
 * [maxPosition] (grey below [minSelections]), over a bar filled to that position. A tap calls
 * [onClick].
 */
@Composable
fun ComboBoostView(
    modifier: Modifier = Modifier,
    oddValue: Float,
    position: Int,
    maxPosition: Int,
    minSelections: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = "x${String.format("%.2f", oddValue)}",
            color = comboBoostProgressColors.composeColorFromGradientList(position, maxPosition, minSelections),
            style = MaterialTheme.typography.subtitle2,
        )
        ForecastProgressBar(
            progress = position,
            maxProgress = maxPosition,
            progressColors = comboBoostProgressColors,
        )
    }
}

/**
 * Fades [color] in over the bottom [height] of the element, up to [alpha] at its bottom edge.
 */
fun Modifier.bottomShadow(color: Color, alpha: Float, height: Dp): Modifier = drawBehind {
    drawRect(
        brush = Brush.verticalGradient(
            colors = listOf(Color.Transparent, color.copy(alpha = alpha)),
            startY = size.height - height.toPx(),
            endY = size.height,
        )
    )
}
