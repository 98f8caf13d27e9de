/*
 * Shows a list of items as a scrolling wheel of text by taking each item's text and passing the
 * list to WheelTextPicker inside a centered Box. When scrolling stops, the snapped index is looked
 * up in items and handed to onSnappedItem with its item as a SnappedItem. The callback's Int goes
 * back to WheelTextPicker; if the index is out of range or the callback returns null, the snapped
 * index itself goes back instead.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.color.white

/**
 * The caller owns lazyListState, so it can read or drive the scroll position from outside; with
 * the default onSnappedItem every stop returns the snapped index unchanged.
 */
@Composable
fun <T : BaseSnappedItem> DefaultWheelSinglePicker(
    items: List<T>,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    height: Dp = 160.dp,
    rowCount: Int = 3,
    textStyle: TextStyle = MaterialTheme.typography.h5,
    textColor: Color = MaterialTheme.colors.white,
    selectedFontFamily: FontFamily = FontFamily.Monospace,
    defaultFontFamily: FontFamily = FontFamily.Monospace,
    userScrollEnabled: Boolean = true,
    onSnappedItem: (SnappedItem<T>) -> Int? = { null }
) {
    // The texts keep the order of items, so an index in the wheel points to the same position in
    // items.
    val texts = items.map { it.text }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        WheelTextPicker(
            lazyListState = lazyListState,
            height = height,
            texts = texts,
            rowCount = rowCount,
            userScrollEnabled = userScrollEnabled,
            style = textStyle,
            color = textColor,
            selectedFontFamily = selectedFontFamily,
            defaultFontFamily = defaultFontFamily,
            // Falls back to the snapped index when there is no item or the callback returns null
            onScrollFinished = { snappedIndex ->
                items.getOrNull(snappedIndex)?.let { item ->
                    onSnappedItem(SnappedItem(item, snappedIndex))
                } ?: snappedIndex
            },
        )
    }
}
