/*
 * Draws a loading placeholder list: a column of rounded bars, each with a bright band that circles
 * round its edge on an endless loop, with an optional fade to the theme background over the list.
 * SimpleListShimmer repeats ShimmerView, ShimmerView draws the bar and hands its settings to
 * ShimmerProgressIndicator, and that stacks a rotating AnimatedSweepGradient under a padded copy
 * of the bar. Only the border strip of loaderPadding width is left uncovered, so the sweep shows
 * there.
 */
package com.fenlabex.core_ui.presentation.components.shimmer

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.color.event

/**
 * The Box lets the optional shadow overlay sit on top of the column and size itself from it.
 */
@Composable
fun SimpleListShimmer(
    modifier: Modifier = Modifier,
    roundedCornerShape: RoundedCornerShape = RoundedCornerShape(6.dp),
    bgColors: List<Color> = listOf(MaterialTheme.colors.event, MaterialTheme.colors.event),
    progressColor : Color = Color.White,
    itemHeight : Dp = Dimensions.bigProgressBarHeight,
    loaderPadding : Dp = 3.dp,
    duration : Int = 2000,
    itemCount: Int = 6,
    withGradientShadow: Boolean = false
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each bar is followed by an 8dp spacer, the last one included, so the column is
            // itemCount times (itemHeight plus 8dp) tall, for example 6 times (h plus 8dp) with
            // the defaults; an itemCount of zero or less draws no bars.
            repeat(itemCount) {
                ShimmerView(
                    roundedCornerShape,
                    bgColors,
                    progressColor,
                    itemHeight,
                    loaderPadding,
                    duration
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // Being the later child of the Box, the overlay is drawn above the bars, fading from clear
        // at the top to the theme background at the bottom.
        if (withGradientShadow) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, MaterialTheme.colors.background)
                        )
                    )
            )
        }
    }

}

@Composable
fun ShimmerView(
    roundedCornerShape: RoundedCornerShape,
    bgColors : List<Color>,
    progressColor : Color = Color.White,
    itemHeight : Dp = Dimensions.bigProgressBarHeight,
    loaderPadding : Dp = 3.dp,
    duration : Int = 2000
) {
    // The same horizontal gradient is painted again on the inner box in ShimmerProgressIndicator,
    // so the padded inner box matches the bar behind it.
    val getBrush = Brush.horizontalGradient(bgColors)
    // Clipping to the shape here also trims the oversized rotating rectangle drawn deeper in,
    // keeping the shimmer inside the rounded bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight)
            .clip(roundedCornerShape)
            .background(getBrush),
        contentAlignment = Alignment.Center
    ) {
        ShimmerProgressIndicator(
            roundedCornerShape,
            bgColors,
            progressColor,
            itemHeight,
            loaderPadding,
            duration
        )
    }
}

@Composable
fun ShimmerProgressIndicator(
    roundedCornerShape: RoundedCornerShape,
    bgColors : List<Color>,
    progressColor : Color = Color.White,
    itemHeight : Dp = Dimensions.bigProgressBarHeight,
    loaderPadding : Dp = 3.dp,
    duration : Int = 2000
) {
    // Two transparent stops before progressColor leave most of the sweep clear, so the colour
    // builds up over the final third of each turn.
    val gradient = listOf(Color.Transparent, Color.Transparent, progressColor)
    AnimatedSweepGradient(
        duration,
        gradient
    )
    // The row caps this box's height at itemHeight, so after padding it is loaderPadding short on
    // every side and covers all of the sweep except that border strip.
    Box(
        modifier = Modifier
            .padding(loaderPadding)
            .height(itemHeight)
            .clip(roundedCornerShape)
            .background(Brush.horizontalGradient(bgColors))
            .fillMaxWidth()
    )
}

/**
 * Keeps spinning for as long as it stays in composition, taking its size from the space its parent
 * gives it.
 */
@Composable
fun AnimatedSweepGradient(animationDuration: Int = 2000, colors: List<Color>) {
    val infiniteTransition = rememberInfiniteTransition()
    val animatedRotation by infiniteTransition.animateFloat(
        initialValue = 90f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = animationDuration
                0f at 0
                360f at animationDuration
            },
            repeatMode = RepeatMode.Restart
        )
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(ratio = 0.5f),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
        ) {
            val width = size.width
            val height = size.height
            // Oversized so the rotated gradient covers the whole canvas
            val actualSize = width.coerceAtLeast(minimumValue = height) * 2f
            // Rotating about the canvas centre moves the sweep's bright edge round the bar once
            // per cycle.
            rotate(animatedRotation, pivot = center) {
                drawRect(
                    brush = Brush.sweepGradient(
                        colors,
                    ),
                    size = Size(
                        actualSize,
                        actualSize
                    ),
                )
            }
        }
    }
}

/**
 * Shows five bars with a darker band and a slower 3000 ms cycle.
 */
@Preview
@Composable
fun SimpleListShimmerPreview() {
    SimpleListShimmer(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        roundedCornerShape = RoundedCornerShape(6.dp),
        progressColor = Color(0xFF2E4158),
        itemHeight = Dimensions.bigProgressBarHeight,
        loaderPadding = 4.dp,
        duration = 3000,
        itemCount = 5)
}
