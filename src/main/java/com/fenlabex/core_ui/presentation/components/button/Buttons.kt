/*
 * Themed Material button composables, each passing its click callback and enabled flag straight to
 * a Compose Button or TextButton. ButtonWithIcon and BorderButton place an optional icon before
 * the text, and ButtonWithRightIcon places it after. GreenButton paints a horizontal gradient
 * behind its label. All colors come from MaterialTheme and the theme's color extensions, and no
 * state is shared between the composables.
 */
package com.fenlabex.core_ui.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accent
import com.fenlabex.core_ui.presentation.ui.theme.color.accentGreenGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont
import com.fenlabex.core_ui.presentation.ui.theme.color.transparent

/**
 * Filled accent button with a left icon; elevation is null, so it draws no shadow in any state.
 */
@Composable
fun ButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    enabled: Boolean = true,
    textAllCaps: Boolean = false,
    onClick: () -> Unit
) {
    // The 46 dp height is chained after whatever modifier the caller passes.
    Button(
        onClick = onClick,
        modifier = modifier.height(46.dp),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.accent
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null icon draws nothing, so the text keeps its 8 dp start padding even with no
            // icon beside it.
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colors.onBackground
                )
            }
            // Empty text gives an icon-only button; if the icon is also null, the button has no
            // content.
            if (text.isNotEmpty()) {
                // String.uppercase() is locale-invariant, so the casing does not depend on the
                // device language.
                Text(
                    text = if (!textAllCaps) text else text.uppercase(),
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    }
}

/**
 * Outlined variant: TextButton has no fill, so the 2 dp accent border in the theme's small shape
 * is the only outline, and there is no all-caps option.
 */
@Composable
fun BorderButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
            .border(width = 2.dp, color = MaterialTheme.colors.accent, shape = MaterialTheme.shapes.small)
            .height(46.dp),
        enabled = enabled
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colors.onBackground
                )
            }
            if (text.isNotEmpty()) {
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    }
}

/**
 * The 48 dp height lives in the default modifier, so any modifier the caller passes replaces it
 * and the height with it.
 */
@Composable
fun GreenButton(
    modifier: Modifier = Modifier.height(48.dp),
    text: String,
    enabled: Boolean = true,
    textAllCaps: Boolean = false,
    onClick: () -> Unit
) {
    // The brush is created again on every recomposition from the accentGreenGradient color list.
    val gradientBackground = Brush.horizontalGradient(accentGreenGradient)

    // The button's own background is transparent so the gradient shows through; when disabled, the
    // gradient is skipped and disabledBackgroundColor (grayFont at 0.5 alpha) fills the button
    // instead.
    Button(
        onClick = onClick,
        modifier = modifier.composed {
            // The gradient is only drawn while the button is enabled
            if (enabled) background(gradientBackground, MaterialTheme.shapes.small) else this
        },
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.transparent,
            contentColor = MaterialTheme.colors.onBackground,
            disabledBackgroundColor = MaterialTheme.colors.grayFont.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Zero content padding on the button moves all spacing to this 12 dp padding around the
        // label.
        Text(
            text = if (!textAllCaps) text else text.uppercase(),
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.h5
        )
    }
}

/**
 * Translucent button with the label on the left and an optional icon pushed to the right edge.
 */
@Composable
fun ButtonWithRightIcon(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    enabled: Boolean = true,
    textAllCaps: Boolean = false,
    onClick: () -> Unit
) {
    // The background is 0.5 alpha when enabled and 0.25 alpha when disabled, so it stays
    // see-through in both states.
    Button(
        onClick = onClick,
        modifier = modifier.height(46.dp),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.background.copy(alpha = 0.5f),
            contentColor = MaterialTheme.colors.onBackground,
            disabledBackgroundColor = MaterialTheme.colors.background.copy(alpha = 0.25f),
            disabledContentColor = MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (text.isNotEmpty()) {
                // weight(1f) lets the text take all leftover width, which is what pushes the icon
                // to the end.
                Text(
                    text = if (!textAllCaps) text else text.uppercase(),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h6
                )
            }

            // Because the tint is set explicitly, disabledContentColor does not reach the icon, so
            // it is dimmed here by hand to 0.5 alpha.
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = if (enabled) MaterialTheme.colors.grayFont else MaterialTheme.colors.grayFont.copy(alpha = 0.5f)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ButtonsPreview() {
    // The theme block is empty, so the preview renders only a blank background.
    SoftLabTheme {
    }
}
