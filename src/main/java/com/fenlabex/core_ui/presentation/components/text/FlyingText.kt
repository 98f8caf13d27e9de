/*
 * Shows each boost odd as a label that rises by one container height while fading out over two
 * seconds, with a short scale pulse. FlyingTextContainer draws one FlyingText per entry of the
 * shared odds state. Each FlyingText keeps its own Show/Hide and scale state and starts its
 * animation from a one-time LaunchedEffect.
 */
package com.fenlabex.core_ui.presentation.components.text

import android.animation.TimeInterpolator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenlabex.core_ui.presentation.ui.theme.color.comboBoostProgressColors
import com.fenlabex.core_ui.utils.composeColorFromGradientList
import kotlinx.coroutines.delay

@Composable
fun FlyingTextContainer(odds: MutableState<List<ComboBoostFlyingOdd>>, height: Dp, boostTextId: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
    ) {
        // Every entry gets the same full-size bottom-end modifier, so labels overlap in one spot.
        odds.value.forEach {
            FlyingText(Modifier.fillMaxSize().align(Alignment.BottomEnd), it, height, boostTextId)
        }
    }
}

@Composable
fun FlyingText(modifier: Modifier, odd: ComboBoostFlyingOdd, height: Dp, boostTextId: Int) {
    // Starts as Show so the first frame places the text at the low offset and visible; the effect
    // below flips it once.
    val state = remember {
        mutableStateOf(FlyingTextState.Show)
    }

    val scale = remember {
        mutableStateOf(1f)
    }

    // The flip from Show to Hide moves the label upward, e.g. with height 100.dp it slides from
    // 100.dp to 0.dp.
    val offsetY: Dp = when (state.value) {
        FlyingTextState.Show -> height
        FlyingTextState.Hide -> 0.dp
    }

    // Linear 2000 ms, the same length as the fade-out, so rising and fading end together.
    val offsetYAnimation = animateDpAsState(
        targetValue = offsetY,
        animationSpec = tween(2000, easing = CubicBezierEasing(0f, 0f, 1f, 1f))
    )

    val scaleAnimation = animateFloatAsState(
        targetValue = scale.value,
        animationSpec = repeatable(
            1, tween(
                150,
                easing = FastOutLinearInEasing
            ), RepeatMode.Reverse
        )
    )

    // The key is the remembered state object, which stays the same across recompositions, so the
    // flip and pulse run once per FlyingText.
    LaunchedEffect(key1 = state) {
        state.value = when (state.value) {
            FlyingTextState.Hide -> FlyingTextState.Show
            FlyingTextState.Show -> FlyingTextState.Hide
        }
        scaleStates(scale, 150)
    }

    AnimatedVisibility(
        visible = state.value == FlyingTextState.Show,
        exit = fadeOut(tween(2000, easing = FastOutLinearInEasing))
    ) {

        Text(
            text = "${stringResource(boostTextId)} x${String.format("%.2f", odd.odd)}",
            modifier = modifier
                .offset(y = offsetYAnimation.value)
                .scale(scaleAnimation.value),
            color = comboBoostProgressColors.composeColorFromGradientList(
                odd.position,
                odd.totalCount
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4,
        )
    }
}

/**
 * Adapts an Android interpolator for use as a Compose easing.
 */
fun TimeInterpolator.toEasing() = Easing { x -> getInterpolation(x) }

// Pulses the scale: grow, settle, small bounce, settle.
private suspend fun scaleStates(scale: MutableState<Float>, time: Int) {
    // Each later step holds for time ms, 150 here, matching scaleAnimation's 150 ms tween.
    delay(250)
    scale.value = 1.2f
    delay(time.toLong())

    scale.value = 1f
    delay(time.toLong())

    scale.value = 1.05f
    delay(time.toLong())

    scale.value = 1f
}
