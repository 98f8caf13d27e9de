/*
 * Shows a bottom-anchored dialog that prompts the user to shake for a random pick and offers a
 * single button to close it. ShakeDialog opens a full-width Dialog and reaches its platform window
 * to pin it to the bottom of the screen. Inside a gradient column it stacks an illustration panel,
 * a caption and the button. The Dialog's own dismiss callback is empty, so onDismissRequest runs
 * only from the button, and the caller must stop composing the dialog in that callback to hide it.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.view

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.fenlabex.bet20.R
import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accentGreenGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.backgroundColor
import com.fenlabex.core_ui.presentation.ui.theme.color.eventGradientColors
import com.fenlabex.core_ui.presentation.ui.theme.color.white

@Composable
fun ShakeDialog(
    onDismissRequest: () -> Unit,
) {
    // Both gradients run horizontally across the width of whatever they are drawn on and are
    // rebuilt on each recomposition.
    val dialogColor = Brush.horizontalGradient(eventGradientColors)
    val buttonColor = Brush.horizontalGradient(accentGreenGradient)

    // The empty lambda makes back presses and outside taps do nothing. With
    // usePlatformDefaultWidth off, the Surface below can span the full screen width minus its own
    // padding.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        @Suppress("KotlinConstantConditions")
        val view = LocalView.current
        // The cast relies on LocalView sitting directly inside a dialog window, which holds within
        // Dialog content. Used elsewhere, it would throw ClassCastException. The gravity call
        // repeats on every recomposition.
        @Suppress("KotlinConstantConditions")
        val dialogWindow = (view.parent as DialogWindowProvider).window
        // Anchor the dialog to the bottom of the screen
        dialogWindow.setGravity(Gravity.BOTTOM)

        // The Surface is transparent and has no elevation, so the column's gradient is what shows.
        // The Surface clips to its 16dp rounded shape, and the 8dp padding keeps the card off the
        // sides and bottom edge.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color.Transparent,
            elevation = 0.dp,
            modifier = Modifier.padding(
                start = 8.dp,
                end = 8.dp,
                bottom = 8.dp,
            ).fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.background(dialogColor).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Because padding comes first, the 30%-alpha backdrop is inset 16dp from the
                // gradient edges. Both images are centred in the fixed 152dp height.
                Box(
                    modifier = Modifier.padding(16.dp)
                        .background(backgroundColor.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
                        .height(152.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Drawn first, so the ellipse sits behind the shake artwork and stretches to
                    // fill the panel.
                    Image(
                        painterResource(R.drawable.bg_shake_ellipse),
                        contentDescription = null,
                        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                    )

                    // size comes before the fillMax modifiers, so it fixes the image at 90 by 98
                    // dp and the later fills cannot enlarge it.
                    Image(
                        painterResource(R.drawable.bg_shake),
                        contentDescription = null,
                        modifier = Modifier.size(90.dp, 98.dp).fillMaxHeight().fillMaxWidth(),
                    )
                }

                Text(
                    text = stringResource(R.string.shake_for_random_pick),
                    color = MaterialTheme.colors.white,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4,
                )

                // Padding precedes background and clickable, so both the gradient and the tap area
                // are inset 16dp. Tapping here is the only way the dialog reports a dismissal.
                Box(
                    modifier = Modifier.padding(16.dp)
                        .height(Dimensions.buttonHeight).fillMaxWidth()
                        .background(buttonColor, RoundedCornerShape(8.dp))
                        .clickable { onDismissRequest() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.got_it),
                        color = MaterialTheme.colors.white,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun ShakeDialogContentPreview() {
    SoftLabTheme {
        // The empty lambda means the button does nothing in the preview.
        ShakeDialog {}
    }
}
