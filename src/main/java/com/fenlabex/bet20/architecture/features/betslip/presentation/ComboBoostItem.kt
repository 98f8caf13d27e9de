/*
 * Compose item that draws the combo boost progress row for one qualified event. A 48 dp box hosts
 * ComboBoostView, which is fed the event's odd value, position, max position and minimum
 * selections. Tapping the view makes the bet fragment show combo boost info.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlabex.bet20.architecture.features.betslip.presentation.model.QualifiedEvent
import com.fenlabex.core_ui.presentation.components.progressbar.ComboBoostView
import com.fenlabex.core_ui.presentation.components.progressbar.bottomShadow

internal class ComboBoostItem(
    private val event: QualifiedEvent,
    private val fragment: BetFragment,
) {
    @Composable
    operator fun invoke() {
        // BoxWithConstraints supplies maxHeight, so the shadow below gets the box's 48 dp as its
        // height.
        BoxWithConstraints(Modifier.height(48.dp)) {
            ComboBoostView(
                Modifier
                    .bottomShadow(
                        color = MaterialTheme.colors.background,
                        0.5f,
                        height = maxHeight
                    ),
                event.oddValue,
                event.position,
                event.maxPosition,
                event.minSelections,
                onClick = {
                    fragment.showComboBoostInfo()
                }
            )
        }
    }
}
