/*
 * Draws a square, rounded, gradient-filled button with a dice image that calls onClick when
 * tapped. The outer Box holds the spacing, shadow, rounded clip and click handling. The inner Box
 * paints the gradient at Dimensions.buttonHeight on each side and holds the image. A preview shows
 * it inside SoftLabTheme.
 */
package com.fenlabex.core_ui.presentation.components.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenlabex.core_ui.R
import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accentGreenGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.comboShadowColors
import com.fenlabex.core_ui.utils.comboShadow

@Composable
fun ForecastRandomButton(
    modifier: Modifier = Modifier,
    buttonColors: List<Color> = accentGreenGradient,
    onClick: () -> Unit,
) {
    // The gradient runs left to right through buttonColors in list order, spread evenly across the
    // inner box.
    val brush = Brush.horizontalGradient(buttonColors)

    // The 16dp vertical padding comes first, so it lies outside the clip and touch area. Clip
    // comes before clickable, so the press ripple is cut to the 8dp corners.
    Box(
        modifier = modifier.padding(vertical = 16.dp).comboShadow(comboShadowColors, 0f, 4.dp, 0.dp, 0.dp)
            .clip(RoundedCornerShape(8.dp)).clickable(
                enabled = true,
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.size(Dimensions.buttonHeight)
                .background(brush)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The image matches its box's size, so the dice covers the whole gradient square.
            Image(
                modifier = Modifier.size(Dimensions.buttonHeight),
                painter = painterResource(R.drawable.ic_dice_white),
                contentDescription = null,
            )
        }
    }
}

@Preview
@Composable
fun ForecastRandomButtonPreview() {
    SoftLabTheme {
        // Only onClick is passed, so the default green gradient is shown.
        ForecastRandomButton(
            onClick = {},
        )
    }
}
