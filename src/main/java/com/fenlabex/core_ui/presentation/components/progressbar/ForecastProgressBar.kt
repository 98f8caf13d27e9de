/*
 * Draws a horizontal progress bar made of a rounded background track with a gradient fill inside
 * it. The fill's width is the animated progress divided by maxProgress. Progress is tweened toward
 * each new value, and that tweened value drives both the fill width and the fill's corner shape.
 * The fill switches to the track's full rounded shape once the animated value reaches maxProgress.
 */
package com.fenlabex.core_ui.presentation.components.progressbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accentGreenGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.tabs

@Composable
fun ForecastProgressBar(
    progress: Int,
    maxProgress: Int = 100,
    progressColors: List<Color> = accentGreenGradient,
    backgroundColor: Color = MaterialTheme.colors.tabs,
    roundedCornerShape: RoundedCornerShape = RoundedCornerShape(8.dp)
) {
    // The animation runs on the Int converted to a float, so the fill grows smoothly instead of
    // jumping. The shape switch below also reads this tweened value, so the end corners round only
    // when the animation actually arrives, not as soon as a full target is passed in.
    val animationProgress by animateFloatAsState(
        targetValue = progress.toFloat(),
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )
    val brush = Brush.horizontalGradient(progressColors)

    // Only the start corners are rounded while the bar is not yet full
    val progressShape = RoundedCornerShape(
        topStart = 8.dp,
        topEnd = 0.dp,
        bottomEnd = 0.dp,
        bottomStart = 8.dp
    )
    // The track clips to roundedCornerShape before painting its background, so both the color and
    // the inner fill stay inside that rounded outline.
    Box(
        modifier = Modifier
            .height(Dimensions.bigProgressBarHeight)
            .clip(shape = roundedCornerShape)
            .then(
                Modifier.background(
                    color = backgroundColor
                )
            )
            .fillMaxWidth()
    ) {
        // For example, progress 32 with maxProgress 100 gives a fraction of 0.32, and the fill
        // takes 32% of the track width with a flat right edge from progressShape. At 100 of 100
        // the fill reaches full width and uses roundedCornerShape.
        Box(
            modifier = Modifier
                .height(Dimensions.bigProgressBarHeight)
                .clip(
                    shape = if (animationProgress >= maxProgress.toFloat()) roundedCornerShape
                    else progressShape
                )
                .then(
                    Modifier.background(
                        brush = brush,
                    )
                )
                .fillMaxWidth(
                    fraction = animationProgress / maxProgress.toFloat()
                )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ForecastProgressBarPreview() {
    SoftLabTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // This is the partial case and shows the flat trailing edge.
            ForecastProgressBar(
                progress = 32,
                maxProgress = 100
            )
            // This is the full case and shows the fill taking the track's rounded end corners.
            ForecastProgressBar(
                progress = 100,
                maxProgress = 100
            )
        }
    }
}
