package com.fenlabex.core_ui.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fenlabex.core_ui.R
import com.fenlabex.core_ui.presentation.components.shimmer.ShimmerProgressIndicator
import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accentGreenGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont
import com.fenlabex.core_ui.presentation.ui.theme.color.white

/**
 * A Composable function representing an action state button.
 *
 * This button displays text and changes state based on the provided [state] parameter.
 * It supports different visual states such as default, progress, and disabled.
 *
 * @param text The text to display on the button.
 * @param modifier The modifier to apply to the button's container.
 * @param state The current state of the button (default, progress, or disabled).
 * @param textAllCaps Flag indicating whether the text should be displayed in uppercase.
 * @param onActionClick Lambda function to handle the button's click action.
 */
@Composable
fun ActionStateButton(
    text: String,
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.DEFAULT,
    textAllCaps: Boolean = true,
    onActionClick: () -> Unit = {},
) {
    // Gradient colors for the button background
    val accentColors = accentGreenGradient
    // The gradient is built on every recomposition. The same colors are also handed to the
    // progress indicator, so both layers share one palette.
    val bgGradient = Brush.horizontalGradient(accentColors)

    // Corner shape for the button
    val shape = RoundedCornerShape(8.dp)

    // Determine if the button should be enabled or not based on the state
    val enable = state == ButtonState.DEFAULT

    // Build the button composable
    Box(
        modifier = modifier
            .fillMaxWidth()
            // Set button height
            .height(Dimensions.buttonHeight)
            // Clip display to shape
            .clip(shape)
            // Set background brush depending on the state
            .background(
                if (state == ButtonState.DISABLED) SolidColor(
                    MaterialTheme.colors.grayFont.copy(alpha = 0.8f)
                ) else bgGradient
            )
            // Set click behavior if enabled
            .clickable(enable) {
                // Reached only in DEFAULT state. In PROGRESS and DISABLED the clickable is
                // disabled, so taps are ignored and no ripple is shown.
                onActionClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // Show progress indicator if the button is in the progress state
        if (state == ButtonState.PROGRESS) {
            // Drawn before the text inside the Box, so the label stays on top of the shimmer. It
            // reuses the same shape and gradient colors as the button background, so the indicator
            // blends into the button.
            ButtonProgressIndicator(shape, accentColors)
        }
        // Display button text
        ButtonText(text, state, textAllCaps)
    }
}

/**
 * Composable function for displaying the button text.
 *
 * This function displays the button text with a specific color based on the button state.
 *
 * @param textAllCaps Flag indicating whether the text should be displayed in uppercase.
 * @param state The current state of the button (default, progress, or disabled).
 * @param text The text to display on the button.
 */
@Composable
private fun ButtonText(
    text: String,
    state: ButtonState,
    textAllCaps: Boolean = false,
) {
    // With textAllCaps the label is uppercased for display only. The caller's string is left as
    // given, so "Send" is shown as "SEND".
    val tag = if (textAllCaps) text.uppercase() else text
    // The when is exhaustive over ButtonState. Adding a new state fails compilation here until it
    // is given a color.
    val textColor: Color = when (state) {
        ButtonState.DEFAULT -> MaterialTheme.colors.white
        ButtonState.PROGRESS -> MaterialTheme.colors.white.copy(alpha = 0.7f)
        // The alpha steps down by state: 1.0 for DEFAULT, 0.7 for PROGRESS and 0.4 for DISABLED.
        // The label therefore fades further the less actionable the button is.
        ButtonState.DISABLED -> MaterialTheme.colors.white.copy(alpha = 0.4f)
    }
    Text(
        text = tag,
        color = textColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h5
    )
}

/**
 * Composable function for displaying a Lottie animation as a progress indicator.
 *
 * This indicator can be used to represent a loading state.
 */
@Composable
private fun ButtonLottieProgressIndicator() {
    // The composition is remembered across recompositions, so the raw resource is parsed once
    // rather than on every frame.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.loader)
    )
    // IterateForever keeps the animation looping for as long as this composable is in the tree. It
    // stops only when the composable leaves composition.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        speed = 1f,
        iterations = LottieConstants.IterateForever,
    )
    // The progress is passed as a lambda, so each frame reads the latest value at draw time.
    // FillBounds stretches the animation to the whole box, ignoring its aspect ratio.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        contentScale = ContentScale.FillBounds,
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Composable function for displaying a custom progress indicator with padding.
 *
 * This indicator can be used to represent a loading state within the button.
 *
 * @param roundedCornerShape The rounded corner shape of the indicator.
 * @param bgColors The gradient colors for the background of the indicator.
 * @param progressColor The color of the progress indicator.
 * @param loaderPadding The padding around the progress indicator.
 */
@Composable
fun ButtonProgressIndicator(
    roundedCornerShape: RoundedCornerShape,
    bgColors: List<Color>,
    progressColor: Color = Color.White,
    loaderPadding: Dp = 3.dp,
) {
    // The loader height is fixed to Dimensions.buttonHeight, matching the button's own height, so
    // the indicator fills the button vertically. Only the padding can be varied per call.
    ShimmerProgressIndicator(
        roundedCornerShape = roundedCornerShape,
        bgColors = bgColors,
        progressColor = progressColor,
        itemHeight = Dimensions.buttonHeight,
        loaderPadding = loaderPadding
    )
}

/**
 * Preview function for the ActionStateButton with default state.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDefault() {
    // Previews are wrapped in the theme because the colors and typography are read from
    // MaterialTheme. Without it the defaults would be shown instead.
    SoftLabTheme {
        ActionStateButton(
            text = "Default",
            state = ButtonState.DEFAULT,
        )
    }
}

/**
 * Preview function for the ActionStateButton with progress state.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSendRequest() {
    SoftLabTheme {
        ActionStateButton(
            text = "Progress",
            state = ButtonState.PROGRESS,
        )
    }
}

/**
 * Preview function for the ActionStateButton with disabled state.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDisabled() {
    SoftLabTheme {
        ActionStateButton(
            text = "Disabled",
            state = ButtonState.DISABLED,
        )
    }
}
