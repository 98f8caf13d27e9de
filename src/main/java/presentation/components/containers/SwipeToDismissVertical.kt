/*
 * Drives Material's swipeable on the vertical axis with a DismissState. Anchors sit one screen
 * height above and below rest, and the foreground column moves by the state's offset over a static
 * background column.
 */
package presentation.components.containers

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * SwipeToDismiss turned on its side: StartToEnd drags the content down, EndToStart up, each by up
 * to the screen height; the background stays behind the moving content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToDismissVertical(
    dismissState: DismissState,
    modifier: Modifier = Modifier,
    directions: Set<DismissDirection> = setOf(DismissDirection.EndToStart, DismissDirection.StartToEnd),
    dismissThresholds: (DismissDirection) -> ThresholdConfig = { FractionalThreshold(0.5f) },
    background: @Composable ColumnScope.() -> Unit,
    dismissContent: @Composable ColumnScope.() -> Unit,
) {
    // Screen height in pixels: 891 dp at density 3 gives 2673 px.
    val distance = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    // The rest anchor 0 is always present; the map is rebuilt on every composition.
    val anchors = mutableMapOf(0f to DismissValue.Default)
    // A direction left out of the set gets no anchor, so the content cannot settle on that side.
    if (DismissDirection.StartToEnd in directions) anchors[distance] = DismissValue.DismissedToEnd
    if (DismissDirection.EndToStart in directions) anchors[-distance] = DismissValue.DismissedToStart
    // Any move to or from DismissedToEnd uses StartToEnd's threshold and every other move uses
    // EndToStart's; with the default 0.5, a slow drag past half the screen height settles
    // dismissed. Dragging is disabled once the state leaves Default.
    Box(
        modifier.swipeable(
            state = dismissState,
            anchors = anchors,
            thresholds = { from, to ->
                val toEnd = to == DismissValue.DismissedToEnd || from == DismissValue.DismissedToEnd
                dismissThresholds(if (toEnd) DismissDirection.StartToEnd else DismissDirection.EndToStart)
            },
            orientation = Orientation.Vertical,
            enabled = dismissState.currentValue == DismissValue.Default,
        )
    ) {
        Column(content = background)
        // offset is read inside the placement lambda, so drags move the content in layout without
        // recomposing.
        Column(
            modifier = Modifier.offset { IntOffset(0, dismissState.offset.value.roundToInt()) },
            content = dismissContent,
        )
    }
}
