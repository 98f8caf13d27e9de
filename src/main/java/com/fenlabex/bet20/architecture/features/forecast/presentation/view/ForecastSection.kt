/*
 * Lays out a horizontal forecast row with two buttons: a weighted progress button that forwards
 * taps to onProgressClick, and a random button that counts its taps. The count starts from
 * randomClickCount, and each tap increments it before reporting it to onRandomClick. Reaching
 * exactly three sets a local flag that shows ShakeDialog until the dialog's callback clears that
 * flag.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.components.button.ButtonState
import com.fenlabex.core_ui.presentation.components.button.ForecastRandomButton
import com.fenlabex.core_ui.presentation.components.progressbar.ForecastButton
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme

@Composable
fun ForecastSection(
    text: String,
    progress: Int,
    maxProgress: Int = 100,
    state: ButtonState = ButtonState.DEFAULT,
    randomClickCount : Int,

    onProgressClick: () -> Unit,
    onRandomClick: (clickCount: Int) -> Unit,
)
{
    // Held with plain remember, so this flag is not restored after the composable is recreated.
    val showDialog = remember { mutableStateOf(false) }
    // Seeded from randomClickCount only on the first composition and kept across recreation, so
    // later changes to the parameter are ignored. For example, a seed of 2 makes the first tap
    // report 3 and open the dialog, while a seed of 3 or more never opens it.
    val clickCount = rememberSaveable { mutableStateOf(randomClickCount) }

    if (showDialog.value) {
        ShakeDialog  {
            showDialog.value = false
        }
    }

    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        ForecastButton(
            modifier = Modifier.weight(1f),
            text = text,
            progress = progress,
            maxProgress = maxProgress,
            state = state,
            onClick = onProgressClick
        )

        ForecastRandomButton(
            onClick = {
                clickCount.value += 1
                onRandomClick(clickCount.value)

                // The third random click shows the shake hint dialog
                if (clickCount.value == 3) {
                    showDialog.value = true
                }
            }
        )
    }
}

@Preview
@Composable
fun ForecastSectionPreview() {
    SoftLabTheme() {
        ForecastSection(
            text = "Test Title",
            progress = 30,
            maxProgress = 100,
            state = ButtonState.DEFAULT,
            randomClickCount = 0,
            onProgressClick = {},
            onRandomClick = {}
        )
    }
}
