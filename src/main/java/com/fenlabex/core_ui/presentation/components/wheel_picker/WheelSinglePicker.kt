/*
 * Exposes a text wheel picker whose callback receives only the selected item. Every styling and
 * state argument goes straight to DefaultWheelSinglePicker, and only the snap callback is adapted.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.color.white

/**
 * Defaults give a 160dp tall wheel showing five rows in h5 text, with monospace for both selected
 * and unselected items.
 */
@Composable
fun <T : BaseSnappedItem> WheelSinglePicker(
    items: List<T>,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    height: Dp = 160.dp,
    rowCount: Int = 5,
    textStyle: TextStyle = MaterialTheme.typography.h5,
    textColor: Color = MaterialTheme.colors.white,
    selectedFontFamily: FontFamily = FontFamily.Monospace,
    defaultFontFamily: FontFamily = FontFamily.Monospace,
    userScrollEnabled: Boolean = true,
    onSnappedItem: (snappedItem: T) -> Unit = {},
) {
    // The adapter hands the caller snappedLocalTime, which holds the item itself, and returns
    // snappedIndex as the lambda's result back to DefaultWheelSinglePicker.
    DefaultWheelSinglePicker(
        modifier = modifier,
        items = items,
        lazyListState = lazyListState,
        rowCount = rowCount,
        height = height,
        textStyle = textStyle,
        textColor = textColor,
        selectedFontFamily = selectedFontFamily,
        defaultFontFamily = defaultFontFamily,
        userScrollEnabled = userScrollEnabled,
        onSnappedItem = {
            onSnappedItem(it.snappedLocalTime)
            it.snappedIndex
        }
    )
}
