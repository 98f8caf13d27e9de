/*
 * Draws a rounded progress bar that doubles as a button. ForecastButton stacks
 * ForecastProgressBar, a spinner overlay while the state is PROGRESS, and a centred label in one
 * Box, all sharing a single 8 dp shape. Clicks reach onClick only when the bar is full and the
 * state allows it. ButtonText dims the label for the PROGRESS and DISABLED states.
 */
package com.fenlabex.core_ui.presentation.components.progressbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.components.button.ButtonProgressIndicator
import com.fenlabex.core_ui.presentation.components.button.ButtonState
import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accentGreenGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.comboShadowColors
import com.fenlabex.core_ui.presentation.ui.theme.color.tabs
import com.fenlabex.core_ui.presentation.ui.theme.color.white
import com.fenlabex.core_ui.utils.comboShadow

/**
 * progress and maxProgress go unchanged to both the bar and the click check, so the caller must
 * give them on one scale.
 */
@Composable
fun ForecastButton(
    modifier: Modifier = Modifier,
    text: String,
    progress: Int,
    maxProgress: Int = 100,
    progressColors: List<Color> = accentGreenGradient,
    backgroundColor: Color = MaterialTheme.colors.tabs,
    state: ButtonState = ButtonState.DEFAULT,
    onClick: () -> Unit,
) {

    // One shape is reused for the clip, the bar and the spinner so their corners line up.
    val shape = RoundedCornerShape(8.dp)
    // Clickable only once progress has reached maxProgress and no operation is running. With the
    // default maxProgress of 100, progress 99 stays disabled and 100 or more enables it. DISABLED
    // also blocks clicks, whatever the progress.
    val isClickable = progress >= maxProgress && state != ButtonState.PROGRESS &&
        state != ButtonState.DISABLED

    // comboShadow comes before clip, so the clip does not cut the shadow off. clickable comes
    // after clip, so its touch area and ripple follow the rounded shape.
    Box(
        modifier = modifier
            .padding(vertical = 16.dp)
            .comboShadow(
                comboShadowColors,
                0f,
                8.dp,
                0.dp,
                0.dp,
            )
            .height(Dimensions.bigProgressBarHeight)
            .clip(shape)
            .clickable(
                enabled = isClickable,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center
    ) {
        // Children draw in order: the bar at the bottom, then the spinner, then the text last so
        // it stays on top.
        ForecastProgressBar(
            progress = progress,
            maxProgress = maxProgress,
            progressColors = progressColors,
            backgroundColor = backgroundColor,
            roundedCornerShape = shape
        )

        if (state == ButtonState.PROGRESS) {
            ButtonProgressIndicator(
                roundedCornerShape = shape, bgColors = progressColors
            )
        }

        ButtonText(text, state)
    }
}

@Composable
private fun ButtonText(text: String, state: ButtonState) {

    // The when covers every ButtonState without an else. A new state value needs its own branch
    // here.
    val textColor = when (state) {
        ButtonState.DEFAULT -> MaterialTheme.colors.white
        ButtonState.PROGRESS -> MaterialTheme.colors.white.copy(alpha = 0.7f)
        ButtonState.DISABLED -> MaterialTheme.colors.white.copy(alpha = 0.7f)
    }

    Text(
        text = text,
        color = textColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h5,
    )
}

@Preview(showBackground = true)
@Composable
fun ForecastButtonPreview() {
    SoftLabTheme {
        // progress 100 equals the default maxProgress, so the preview shows a full, clickable
        // button.
        ForecastButton(
            text = "View Forecast",
            progress = 100,
            onClick = {})
    }
}
