/*
 * Draws a wheel picker of caller-rendered items centered in a Box and maps each selected index
 * back to a list element. The count comes from the list, content is passed through unchanged, and
 * the selection lambda wraps element and index in a SnappedItem for onSnappedItem.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont

// Wheel picker with custom item content; reports the item under the selector
@Composable
fun <T : BaseSnappedItem> WheelContentPicker(
    items: List<T>,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    height: Dp = 160.dp,
    rowCount: Int = 5,
    separatorColor: Color = MaterialTheme.colors.grayFont,
    userScrollEnabled: Boolean = true,
    content: @Composable LazyItemScope.(index: Int, isSelected: Boolean) -> Unit,
    onSnappedItem: (SnappedItem<T>) -> Unit = {},
) {
    // With an empty list the count is zero and getOrNull yields null, so onSnappedItem is never
    // called.
    val count = items.size
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Selection returns its index unchanged; an out-of-range index, such as 5 with five items,
        // skips the callback instead of throwing.
        WheelPicker(
            state = lazyListState,
            modifier = Modifier,
            count = count,
            rowCount = rowCount,
            height = height,
            separatorColor = separatorColor,
            userScrollEnabled = userScrollEnabled,
            selection = { index ->
                items.getOrNull(index)
                    ?.let { onSnappedItem(SnappedItem(snappedLocalTime = it, snappedIndex = index)) }
                index
            },
            content = content
        )
    }
}
